/*
 * Exercises CmsCategory against the mock server from ServiceTestBase. It covers ad zone defaulting
 * from the URL, the request a multimedia category makes, caching of the featured ad, and section
 * lookup through the installed Cms. JUnit builds a new test instance per test, so each test starts
 * with a fresh category.
 */
package com.miritix.cms;

import static org.junit.Assert.*;

import com.miritix.services.Article;
import com.miritix.services.EntityList;

import org.junit.Test;

public class CmsCategoryTest extends ServiceTestBase {

    CmsCategory category = new CmsCategory();

    @Test
    public void urlFillsOnlyAnEmptyAdZone() {
        // Setting the URL copies it into the ad zone only while the zone is empty, so a zone set
        // explicitly survives the next URL change.
        category.setUrl("news/world");
        assertEquals("news/world", category.getAdZone());
        category.setAdZone("zone");
        category.setUrl("news/africa");
        assertEquals("zone", category.getAdZone());
    }

    @Test
    public void multimediaCategoryAsksWithItsBreadcrumb() throws Exception {
        category.setType(CategoryType.Multimedia);
        category.setUrl("news/original");
        category.setBreadcrumb("video");
        enqueue("{'Entities':[{'articleId':'m1'}]}");
        Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
        // Only page 2 is passed; the request adds a page size of 10 and sends the breadcrumb as a
        // query parameter after the paging values.
        category.getArticles(2, false, answer);
        assertEquals("m1", answer.await().result.getEntities().get(0).getArticleId());
        assertEquals("/Multimedia.svc/GetMultimediaArticles/news/original?pageNo=2&pageSize=10&breadcrumb=video", taken().getPath());
    }

    @Test
    public void featuredAdIsLoadedOnce() throws Exception {
        category.setFeatureAdUrl("ads/top");
        enqueue("{'Entities':[{'synopsis':'Buy','articleURL':'http://ad'}]}");
        Answer<CmsFeaturedAd> first = new Answer<CmsFeaturedAd>();
        category.getFeaturedAd(first);
        // The first answer must arrive before the second call so that a result is already held.
        first.await();
        Answer<CmsFeaturedAd> second = new Answer<CmsFeaturedAd>();
        category.getFeaturedAd(second);
        // The second call is not awaited, so its result must already be set on return; one request
        // in total shows the ad was fetched only once.
        assertSame(first.result, second.result);
        assertEquals("http://ad", second.result.url);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void sectionComesFromTheCms() {
        TestCmsImpl cms = new TestCmsImpl();
        CmsSection section = new CmsSection();
        cms.sections.put("s1", section);
        // The section is found by its id in the installed Cms.
        Cms.setInstance(cms);
        category.setSectionId("s1");
        assertSame(section, category.getSection());
        category.setSectionId("s2");
        // With the id changed to one the Cms does not hold and the set section cleared, lookup
        // gives null.
        category.setSection(null);
        assertNull(category.getSection());
    }
}
