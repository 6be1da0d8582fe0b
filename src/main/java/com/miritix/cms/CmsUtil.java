/*
 * Static helpers that answer questions about articles: whether one is a live-update article, and
 * which display name belongs to a site id.
 */
package com.miritix.cms;

import com.miritix.services.Article;

public class CmsUtil {

    /**
     * Because && binds tighter than ||, this is true when either the Live or the live property
     * equals 'updates' ignoring case; unlike Cms.getArticleType, live is still checked when Live
     * holds another value.
     */
    public static boolean isLiveUpdateArticle(Article a) {
        return a != null && a.getExtendedProperties() != null && a.getExtendedProperties().containsKey("Live")
                        && "updates".equalsIgnoreCase((String) a.getExtendedProperties().get("Live")) || a != null
                        && a.getExtendedProperties() != null && a.getExtendedProperties().containsKey("live") && "updates".equalsIgnoreCase((String) a.getExtendedProperties().get("live"));
    }

    static public String getSiteName(Article article) {
        return getSiteName(article.getSiteId());
    }

    /**
     * Null is handled before the switch because switching on a null Integer throws
     * NullPointerException; null and unlisted ids get the same default name.
     */
    static public String getSiteName(Integer siteID) {
        if (siteID == null) return "News24";

        switch (siteID) {
            case 1:
                return "Wheels";
            case 2:
                return "Parent";
            case 3:
                return "Sport";
            case 4:
                return "Channel";
            case 7:
                return "Nuus24";
            case 8:
                return "DieBurger";
            case 9:
                return "Beeld";
            case 11:
                return "CityPress";
            case 13:
                return "Women24";
            case 15:
                return "Food24";
            case 17:
                return "Fin24";
            case 18:
                return "Sake";
            case 19:
                return "Health24";
            case 20:
                return "Isizulu";
            case 23:
                return "Nigeria";
            case 21:
                return "Kenya";

            case 41:
                return "Traveller24";

            default:
                return "News24";
        }
    }

}
