/*
 * Groups the event-name strings for article, category and article-collection events, plus an
 * argument object that carries a collection id and its article list for the update event.
 */
package com.miritix.cms;

import com.miritix.services.EntityList;

public class CmsEvents {

    public static class Article {
        public static String Click = "article.click";
        public static String View  = "article.view";
    }

    public static class Category {
        public static String Click = "category.click";
        public static String View  = "category.view";
    }

    public static class ArticleCollection {

        public static String Updated = "articlecollection.updated";

        /**
         * Both fields are final and set only in the constructor.
         */
        public static class UpdateEventArgs {
            public final String collectionID;
            public final EntityList<com.miritix.services.Article> collection;

            public UpdateEventArgs(String collectionID, EntityList<com.miritix.services.Article> collection) {
                this.collectionID = collectionID;
                this.collection = collection;
            }
        }
    }

}
