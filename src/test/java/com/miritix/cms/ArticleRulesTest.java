/*
 * Checks the rules that classify and tidy articles without any network access. It covers article
 * type detection, live-update detection, site names by number, comment visibility by status
 * ordinal, and rewriting YouTube links to embed links. Articles are built by parsing small JSON
 * snippets, so each case holds only the properties the rule reads.
 */
package com.miritix.cms;

import static org.junit.Assert.*;

import com.miritix.services.Article;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class ArticleRulesTest {

    static Article article(String json) throws Exception {
        // Single quotes become double quotes so JSON can be written inline in Java strings; as a
        // result, test JSON cannot hold a literal apostrophe.
        return new ObjectMapper().readValue(json.replace('\'', '"'), Article.class);
    }

    @Test
    public void articleType() throws Exception {
        // A type of 20 gives GALLERY even with a live-update property present, while
        // "Live":"Updates" or "live":"updates" alone gives LIVEUPDATE.
        assertEquals(CmsType.GALLERY, Cms.getArticleType(article("{'type':20,'extendedProperties':{'Live':'updates'}}")));
        assertEquals(CmsType.LIVEUPDATE, Cms.getArticleType(article("{'extendedProperties':{'Live':'Updates'}}")));
        assertEquals(CmsType.LIVEUPDATE, Cms.getArticleType(article("{'extendedProperties':{'live':'updates'}}")));
        assertEquals(CmsType.SOUNDSLIDE, Cms.getArticleType(article("{'extendedProperties':{'path':'/media/soundslider.swf'}}")));
        // When "Live" holds another value, the lowercase "live" key does not make the article a
        // live update for its type. Yet isLiveUpdateArticle on the same data returns true, as
        // asserted below.
        assertEquals(CmsType.NEWS, Cms.getArticleType(article("{'extendedProperties':{'Live':'x','live':'updates'}}")));
        assertEquals(CmsType.NEWS, Cms.getArticleType(article("{}")));
    }

    @Test
    public void liveUpdateTestsBothKeys() throws Exception {
        assertTrue(CmsUtil.isLiveUpdateArticle(article("{'extendedProperties':{'Live':'x','live':'updates'}}")));
        assertFalse(CmsUtil.isLiveUpdateArticle(article("{'extendedProperties':{'Live':'x'}}")));
        // A null article is not a live update rather than an error.
        assertFalse(CmsUtil.isLiveUpdateArticle(null));
    }

    @Test
    public void siteName() {
        // Number 3 maps to "Sport"; an unknown number such as 99, or null, falls back to "News24".
        assertEquals("Sport", CmsUtil.getSiteName(3));
        assertEquals("News24", CmsUtil.getSiteName(99));
        assertEquals("News24", CmsUtil.getSiteName((Integer) null));
    }

    @Test
    public void commentsCanBeViewedWhenModeratedOrNot() {
        assertTrue(ArticleCommentStatus.canView(ArticleCommentStatus.Moderated.ordinal()));
        assertTrue(ArticleCommentStatus.canView(ArticleCommentStatus.Unmoderated.ordinal()));
        // Only the Moderated and Unmoderated ordinals are viewable; null, 0 and the other numbers
        // here are not.
        for (Integer other : new Integer[] {null, 0, 3, 4, 9}) {
            assertFalse(ArticleCommentStatus.canView(other));
        }
    }

    @Test
    public void youtubeLinksBecomeEmbedLinks() {
        // A watch link keeps only the v value and drops t=5. Short youtu.be links and /v/ links
        // with a query are also rewritten, while a /user/ link passes through unchanged.
        assertEquals("https://www.youtube.com/embed/abc", ArticleService.cleanYoutubeUrl("https://www.youtube.com/watch?v=abc&t=5"));
        assertEquals("https://www.youtube.com/embed/abc", ArticleService.cleanYoutubeUrl("https://youtu.be/abc"));
        assertEquals("https://www.youtube.com/embed/abc", ArticleService.cleanYoutubeUrl("https://www.youtube.com/v/abc?fs=1"));
        assertEquals("https://www.youtube.com/user/a", ArticleService.cleanYoutubeUrl("https://www.youtube.com/user/a"));
    }
}
