package com.miritix.cms;

import com.miritix.services.Article;
import com.miritix.services.EntityList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example (README): the host creates the real App; this asks for the articles of the category
 * in the system property cms.category from the service at cms.url, and prints them or the error.
 * Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsExample {

    @Test
    public void printCategory() throws Exception {
        String category = System.getProperty("cms.category", "news/world");
        ServiceTestBase.Answer<EntityList<Article>> answer = new ServiceTestBase.Answer<EntityList<Article>>();
        Cms.getArticles(CategoryType.Article, category, 1, 10, false, answer);
        answer.await();
        if (answer.error != null) {
            System.out.println(category + ": error: " + answer.error.getMessage());
            return;
        }
        System.out.println(category + ": " + answer.result.getTotalEntities() + " articles");
        for (Article article : answer.result.getEntities()) {
            System.out.println("- " + article.getTitle() + ": " + article.getSynopsis());
        }
    }
}
