package com.miritix.cms;

/**
 * The kind of an article, as Cms.getArticleType tells it.
 */
public enum CmsType {
    NEWS, COMPETITION, GALLERY, LIVEUPDATE, META, VIDEO, VOTE, RECIPE, RESTURANT, SOUNDSLIDE
}
