/*
 * Drives the full service stack, the App-bound AndroidCmsImpl with Retrofit, against a
 * MockWebServer. Each test queues a canned response and calls through the static Cms facade or a
 * service from Cms.instance(). It then waits on an Answer and takes the recorded request to check
 * its path, headers or body. Requests are taken in the order they were queued, so each taken()
 * matches the preceding call. The tests also check how responses are decoded and cleaned, which
 * errors reach the callback, and that offline calls never reach the server.
 */
package com.miritix.cms;

import static org.junit.Assert.*;

import app.EventBus;

import com.careers24.core.App;
import com.miritix.AndroidCmsImpl;
import com.miritix.rest.OfflineError;
import com.miritix.services.Article;
import com.miritix.services.ArticleBody;
import com.miritix.services.Comment;
import com.miritix.services.CommentSourceType;
import com.miritix.services.Component;
import com.miritix.services.EntityList;
import com.miritix.services.GalleryItem;
import com.miritix.services.RelatedArticle;
import com.miritix.services.VoteResult;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit.RetrofitError;

public class CmsServiceTest extends ServiceTestBase {

    /**
     * A one-article page whose title and synopsis carry markup and entities and whose breadcrumb
     * uses '|'. This lets tests see tags stripped, &amp; decoded and the ad zone derived.
     */
    static final String LIST = "{'Entities':[{'articleId':'a1','title':'<b>Hi</b> &amp; bye','synopsis':'<p>Syn</p>','categoryBreadCrumb':'news|world','articleURL':'http://x/a1'}],'totalEntities':1}";

    ArticleService articles() {
        return Cms.instance().articleService();
    }

    @Test
    public void startBindsTheCmsToTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(Cms.instance() instanceof AndroidCmsImpl);
        // The Cms shares the App's event bus, so listeners registered on App.events() receive Cms
        // events.
        assertSame(App.events(), Cms.instance().events());
    }

    @Test
    public void categoryArticlesAreCleanedAndAnnounced() throws Exception {
        // Declared final so the anonymous listener can add to it.
        final ArrayList<Object> events = new ArrayList<Object>();
        App.events().on(CmsEvents.ArticleCollection.Updated, new EventBus.Listener() {
            public void onEvent(Object args) {
                events.add(args);
            }
        });
        enqueue(LIST);
        Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
        Cms.getArticles(CategoryType.Article, "news/world/africa", 2, 10, false, answer);
        answer.await();

        RecordedRequest request = taken();
        // "news/world/africa" has three segments and so selects
        // GetArticlesForSiteBySubCategories2; the page number and size follow in the query.
        assertEquals("/Articles.svc/GetArticlesForSiteBySubCategories2/news/world/africa?pageNo=2&pageSize=10&isHeadline=true&isFullArticle=true", request.getPath());
        // Every request carries the app name, version and validation key headers and asks for
        // gzip.
        assertEquals("YOUR_SERVICE_USERNAME", request.getHeader("App-Name"));
        assertEquals("1.0", request.getHeader("App-Version"));
        assertEquals("YOUR_SERVICE_PASSWORD", request.getHeader("Validation-Key"));
        assertEquals("gzip", request.getHeader("Accept-Encoding"));
        Article article = answer.result.getEntities().get(0);
        assertEquals("Hi & bye", article.getTitle());
        assertEquals("Syn", article.getSynopsis().trim());
        // With no adSettings in the JSON, the DFP zone comes from the breadcrumb with '|' turned
        // into '/': "news|world" gives "news/world".
        assertEquals("news/world", article.getAdSettings().getDfpZone());
        // The Updated event carries the requested URL as the collection id and the very list
        // handed to the callback.
        CmsEvents.ArticleCollection.UpdateEventArgs args = (CmsEvents.ArticleCollection.UpdateEventArgs) events.get(0);
        assertEquals("news/world/africa", args.collectionID);
        assertSame(answer.result, args.collection);
    }

    @Test
    public void eachUrlShapePicksItsMethod() throws Exception {
        // Two segments select GetArticlesForSiteByCategory. Four to six segments select
        // SubCategories3 to SubCategories5, the number being the segment count minus one; for
        // example, "s/c/1/2" has four segments and gives SubCategories3.
        String[] urls = {"s/c", "s/c/1/2", "s/c/1/2/3", "s/c/1/2/3/4"};
        String[] methods = {"GetArticlesForSiteByCategory/s/c", "GetArticlesForSiteBySubCategories3/s/c/1/2",
                "GetArticlesForSiteBySubCategories4/s/c/1/2/3", "GetArticlesForSiteBySubCategories5/s/c/1/2/3/4"};
        for (int i = 0; i < urls.length; i++) {
            enqueue("{'Entities':[]}");
            Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
            Cms.getArticles(CategoryType.Article, urls[i], 1, 5, false, answer);
            answer.await();
            assertTrue(taken().getPath().startsWith("/Articles.svc/" + methods[i] + "?"));
        }
        // One segment and seven segments are rejected.
        for (String url : new String[] {"news", "s/c/1/2/3/4/5"}) {
            Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
            Cms.getArticles(CategoryType.Article, url, 1, 5, false, answer);
            // The error is read without await because it is set during the call. The final count
            // of four requests shows these two URLs sent none.
            assertEquals("invalid url: " + url, answer.error.getMessage());
        }
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void multimediaArticles() throws Exception {
        enqueue(LIST);
        Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
        // A query in the category URL is moved after the paging values. For example,
        // "news/original?breadcrumb=video" becomes
        // .../news/original?pageNo=1&pageSize=5&breadcrumb=video.
        Cms.getArticles(CategoryType.Multimedia, "news/original?breadcrumb=video", 1, 5, false, answer);
        assertEquals("Hi & bye", answer.await().result.getEntities().get(0).getTitle());
        assertEquals("/Multimedia.svc/GetMultimediaArticles/news/original?pageNo=1&pageSize=5&breadcrumb=video", taken().getPath());
    }

    @Test
    public void searchSendsTheTermAndTheSiteFilterWhenGiven() throws Exception {
        enqueue(LIST);
        Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
        Cms.getArticles(CategoryType.Search, "rugby world", 3, 10, false, answer);
        assertEquals("a1", answer.await().result.getEntities().get(0).getArticleId());
        RecordedRequest request = taken();
        // Search is a POST with isHeadline=false in the query; the term, page and site filter
        // travel as JSON in the body.
        assertEquals("POST /Articles.svc/Search?isHeadline=false HTTP/1.1", request.getRequestLine());
        String body = request.getBody().readUtf8();
        // Without a site filter, SiteName is sent as null.
        assertTrue(body, body.contains("\"SearchTerm\":\"rugby world\"") && body.contains("\"PageNumber\":3") && body.contains("\"SiteName\":null"));

        // Replacing the instance with one whose getSearchSiteFilter returns "sport" changes only
        // the SiteName sent by later searches.
        Cms.setInstance(new AndroidCmsImpl(RuntimeEnvironment.getApplication()) {
            public String getSearchSiteFilter() {
                return "sport";
            }
        });
        enqueue(LIST);
        Answer<EntityList<Article>> filtered = new Answer<EntityList<Article>>();
        Cms.getArticles(CategoryType.Search, "rugby", 1, 10, false, filtered);
        filtered.await();
        assertTrue(taken().getBody().readUtf8().contains("\"SiteName\":\"sport\""));
    }

    @Test
    public void keywordSearch() throws Exception {
        enqueue(LIST);
        Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
        Cms.getArticles(CategoryType.KeywordSearch, "news/sport/rugby", 1, 10, false, answer);
        assertEquals(1, answer.await().result.getEntities().size());
        // A keyword search puts the given text straight into the path and sends no query string.
        assertEquals("/Articles.svc/GetArticlesByKeyword/news/sport/rugby", taken().getPath());
    }

    @Test
    public void oneArticleAsyncAndBlocking() throws Exception {
        enqueue("{'articleId':'a1','title':'<i>T</i>','categoryBreadCrumb':'news|world','adSettings':{'dfpZone':'kept'}}");
        Answer<Article> answer = new Answer<Article>();
        Cms.getArticle("a1", answer);
        Article article = answer.await().result;
        assertEquals("T", article.getTitle());
        // An adSettings object present in the JSON is kept rather than derived from the
        // breadcrumb.
        assertEquals("kept", article.getAdSettings().getDfpZone());
        // Cms.getArticle always asks for site "News" with full article, extended properties and ad
        // settings.
        assertEquals("/Articles.svc/GetArticleForSiteByArticleId/News/a1?isFullArticle=true&includeExtendedProperties=true&includeAdSettings=true", taken().getPath());

        enqueue("{'articleId':'a2','title':'<i>U</i>'}");
        // The blocking overload takes the site explicitly and returns the article directly, still
        // with its title cleaned.
        assertEquals("U", articles().getArticle("a2", "sport").getTitle());
        assertTrue(taken().getPath().startsWith("/Articles.svc/GetArticleForSiteByArticleId/sport/a2?"));
    }

    @Test
    public void articleBody() throws Exception {
        enqueue("{'body':'<p>Body</p>'}");
        Answer<ArticleBody> answer = new Answer<ArticleBody>();
        articles().getArticleBody("news", "a1", false, answer);
        // The body comes back with its markup untouched, unlike titles and synopses.
        assertEquals("<p>Body</p>", answer.await().result.getBody());
        assertEquals("/Articles.svc/GetArticleBodyForSiteByArticleId/news/a1?isHeadline=false", taken().getPath());
    }

    @Test
    public void relatedArticlesAreCleaned() throws Exception {
        // This endpoint returns a bare JSON array, not an Entities wrapper.
        enqueue("[{'articleId':'r1','title':'<b>R</b>','synopsis':'s &amp; t'}]");
        Answer<ArrayList<RelatedArticle>> answer = new Answer<ArrayList<RelatedArticle>>();
        articles().related("a1", answer);
        RelatedArticle related = answer.await().result.get(0);
        assertEquals("R", related.getTitle());
        assertEquals("s & t", related.getSynopsis());
        assertEquals("/RelatedArticle.svc/GetRelatedArticlesByArticleId/a1", taken().getPath());
    }

    @Test
    public void galleryItemsGetEmbedLinks() throws Exception {
        enqueue("{'Entities':[{'id':'i1','blurb':'<b>B</b>','url':'https://www.youtube.com/watch?v=abc'}]}");
        Answer<EntityList<GalleryItem>> answer = new Answer<EntityList<GalleryItem>>();
        // The number 3 is sent as the page with a page size of 1, so it selects a single item by
        // position.
        articles().getMultiMediaItem("g1", 3, answer);
        GalleryItem item = answer.await().result.getEntities().get(0);
        // The item URL is turned into an embed link by the same rule as cleanYoutubeUrl, and the
        // blurb is cleaned.
        assertEquals("https://www.youtube.com/embed/abc", item.getUrl());
        assertEquals("B", item.getBlurb());
        assertEquals("/Multimedia.svc/GetGalleryArticleItems/g1/Original?pageSize=1&pageNo=3", taken().getPath());
    }

    @Test
    public void comments() throws Exception {
        enqueue("{'Entities':[{'id':'c1','source':5,'childComments':[{'id':'c2'}]}]}");
        Answer<EntityList<Comment>> answer = new Answer<EntityList<Comment>>();
        articles().getComments("news", "a1", 2, false, answer);
        Comment comment = answer.await().result.getEntities().get(0);
        // Source 5 decodes to News24AndroidApp.
        assertEquals(CommentSourceType.News24AndroidApp, comment.getSource());
        assertEquals("c2", comment.getChildComments().get(0).getId());
        // Comments use a fixed page size of 20 and status=1 and include child comments, which
        // decode as nested Comment objects.
        assertEquals("/Articles.svc/GetArticleCommentsForSiteByArticleId/news/a1?pageNo=2&pageSize=20&status=1&includeChildComments=true", taken().getPath());
    }

    @Test
    public void componentsLiveGzippedAndPreview() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(zipped);
        gzip.write("{\"name\":\"menu\",\"items\":[{\"text\":\"Home\"}]}".getBytes("UTF-8"));
        gzip.close();
        // The body is gzipped by hand and sent with Content-Encoding gzip, so the client must
        // decompress it. enqueue() is not used because it sets a JSON string body.
        server.enqueue(new MockResponse().setHeader("Content-Encoding", "gzip").setBody(new Buffer().write(zipped.toByteArray())));
        Answer<Component> live = new Answer<Component>();
        Cms.instance().componentService().getComponent("menu", live);
        assertEquals("Home", live.await().result.getItems().get(0).getText());
        assertEquals("/Components.svc/GetLiveComponent/menu", taken().getPath());

        enqueue("{'name':'draft'}");
        Answer<Component> preview = new Answer<Component>();
        // With these flags the preview endpoint is asked instead of the live one.
        Cms.instance().componentService().getComponent("menu", preview, true, false);
        assertEquals("draft", preview.await().result.getName());
        assertEquals("/Components.svc/GetPreviewComponent/menu", taken().getPath());
    }

    @Test
    public void voteOptionsAndHttpErrors() throws Exception {
        enqueue("{'Items':[{'Title':'Yes','VoteCount':3}],'TotalVoteCount':3}");
        Answer<VoteResult> answer = new Answer<VoteResult>();
        Cms.getVoteOptions("v1", answer);
        assertEquals("Yes", answer.await().result.getItems().get(0).getTitle());
        assertEquals("/Votes.svc/GetVoteOptions/v1", taken().getPath());

        server.enqueue(new MockResponse().setResponseCode(404));
        Answer<VoteResult> missing = new Answer<VoteResult>();
        Cms.getVoteOptions("nope", missing);
        // A 404 reaches onError as a RetrofitError that still carries the HTTP status.
        assertEquals(404, ((RetrofitError) missing.await().error).getResponse().getStatus());
    }

    @Test
    public void featuredAdIsTheFirstArticleOfItsUrl() throws Exception {
        enqueue(LIST);
        Answer<CmsFeaturedAd> answer = new Answer<CmsFeaturedAd>();
        Cms.getFeaturedAd("ads/top", answer);
        assertEquals("Syn", answer.await().result.text.trim());
        assertEquals("http://x/a1", answer.result.url);
        // The featured ad is the first article of its URL, fetched with a page size of 1. Its text
        // comes from the cleaned synopsis and its URL from articleURL.
        assertEquals("/Articles.svc/GetArticlesForSiteByCategory/ads/top?pageNo=1&pageSize=1&isHeadline=true&isFullArticle=true", taken().getPath());
    }

    @Test
    public void offlineAnswersOfflineErrorWithoutAsking() {
        // With no active network, every kind of call answers at once with an OfflineError, both
        // the cached and uncached list calls included. The request count of zero shows nothing
        // reached the server.
        goOffline();
        Answer<Article> article = new Answer<Article>();
        Cms.getArticle("a1", article);
        Answer<ArrayList<RelatedArticle>> related = new Answer<ArrayList<RelatedArticle>>();
        articles().related("a1", related);
        Answer<EntityList<Article>> noCache = new Answer<EntityList<Article>>();
        articles().getArticlesNoCache("news/world", 1, 5, true, noCache);
        Answer<EntityList<Article>> cached = new Answer<EntityList<Article>>();
        Cms.getArticles(CategoryType.Article, "news/world", 1, 5, true, cached);
        Answer<Component> component = new Answer<Component>();
        Cms.instance().componentService().getComponent("menu", component);
        for (Answer<?> answer : new Answer<?>[] {article, related, noCache, cached, component}) {
            assertTrue(answer.error instanceof OfflineError);
        }
        assertEquals(0, server.getRequestCount());
    }
}
