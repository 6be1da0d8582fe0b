/*
 * Tests ArticleService's caching against MapCache, an in-memory Cache that expires entries by
 * wall-clock time, set on the service before each test. The tests cover fresh hits against stale
 * reads while offline, and check that each kind of list fetch stores under the key its matching
 * cache reader looks up. They also check how updateCommentCache splits a comment list across
 * cached pages, and how ArticleCacheFlusher drops later pages when page one changes. enqueue,
 * Answer, server and goOffline are inherited from ServiceTestBase.
 */
package com.miritix.cms;

import static org.junit.Assert.*;

import com.miritix.rest.CacheNoOp;
import com.miritix.services.Article;
import com.miritix.services.ArticleBody;
import com.miritix.services.Comment;
import com.miritix.services.EntityList;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ArticleCacheTest extends ServiceTestBase {

    /**
     * Keeps values in memory, each until its max age has passed.
     */
    static class MapCache extends CacheNoOp {
        /**
         * Values are kept apart from expiries, so getNoExpire can still find an entry whose time
         * has passed.
         */
        final Map<String, Object> values = new HashMap<String, Object>();
        final Map<String, Long> expiries = new HashMap<String, Long>();

        @SuppressWarnings("unchecked")
        public <T> T get(String key, TypeReference<T> type) {
            // An entry is fresh only while its expiry is strictly later than now. A maxAge of -1
            // gives an expiry already in the past, so get misses but getNoExpire hits.
            return expiries.containsKey(key) && expiries.get(key) > System.currentTimeMillis() ? (T) values.get(key) : null;
        }

        public <T> T get(String key, Class<T> type) {
            // The type is ignored and the stored object itself comes back, which the assertSame
            // checks rely on.
            return get(key, (TypeReference<T>) null);
        }

        @SuppressWarnings("unchecked")
        public <T> T getNoExpire(String key, Class<T> type, T defaultValue, TypeReference<T> typeRef) {
            return values.containsKey(key) ? (T) values.get(key) : defaultValue;
        }

        public void add(String key, Object value, long maxAge) {
            values.put(key, value);
            // For example, maxAge 60000 sets the expiry one minute from now.
            expiries.put(key, System.currentTimeMillis() + maxAge);
        }

        public boolean exists(String key) {
            // Ignores expiry, so a stale entry still exists.
            return values.containsKey(key);
        }

        public void remove(String key) {
            values.remove(key);
            expiries.remove(key);
        }
    }

    /**
     * JUnit builds a new test object for each test, so every test starts with an empty MapCache.
     */
    MapCache cache = new MapCache();
    ArticleService articles;

    @Before
    public void useMapCache() {
        articles = Cms.instance().articleService();
        articles.setCache(cache);
    }

    @Test
    public void freshEntriesAnswerAndOfflineTakesStaleOnes() throws Exception {
        // The first fetch reaches the mock server, and its result is stored. The second is
        // answered from the cache with the same object, so the request count stays at 1.
        enqueue("{'body':'B'}");
        Answer<ArticleBody> first = new Answer<ArticleBody>();
        articles.getArticleBody("news", "a1", true, first);
        first.await();
        Answer<ArticleBody> second = new Answer<ArticleBody>();
        articles.getArticleBody("news", "a1", true, second);
        assertSame(first.result, second.result);
        assertEquals(1, server.getRequestCount());

        // Stored already expired under the key the test expects getArticleBody to use for a2. Once
        // offline, only the no-expire read can find it.
        cache.add(articles.cacheKey("articleBody", "a2"), first.result, -1);
        goOffline();
        Answer<ArticleBody> stale = new Answer<ArticleBody>();
        articles.getArticleBody("news", "a2", false, stale);
        assertSame(first.result, stale.result);
    }

    @Test
    public void readersFindWhatFetchesStored() throws Exception {
        // Each type is paired with the URL at the same index. The multimedia URL carries its
        // breadcrumb after "?", and the keyword URL is read back as three separate parts.
        CategoryType[] types = {CategoryType.Article, CategoryType.Multimedia, CategoryType.Search, CategoryType.KeywordSearch};
        String[] urls = {"news/world", "news/original?breadcrumb=video", "term", "news/sport/rugby"};
        for (int i = 0; i < types.length; i++) {
            // Each fetch answers one article with its own id, a0 to a3, so each reader's assertion
            // shows which fetch filled its key.
            enqueue("{'Entities':[{'articleId':'a" + i + "'}]}");
            Answer<EntityList<Article>> answer = new Answer<EntityList<Article>>();
            articles.getArticles(types[i], urls[i], 1, 10, false, answer);
            answer.await();
        }
        assertEquals("a0", articles.getArticlesFromCache("news/world", 1, 10, true).getEntities().get(0).getArticleId());
        assertEquals("a1", articles.getMultiMediaArticlesFromCache("news/original", "video", 1, 10).getEntities().get(0).getArticleId());
        assertEquals("a2", articles.getSearchArticlesFromCache("term", 1, 10).getEntities().get(0).getArticleId());
        assertEquals("a3", articles.getKeywordSearchArticlesFromCache("news", "sport", "rugby").getEntities().get(0).getArticleId());

        enqueue("{'Entities':[]}");
        Answer<EntityList<Article>> unsaved = new Answer<EntityList<Article>>();
        articles.search("other", 1, 10, false, false, unsaved);
        unsaved.await();
        // Only the four fetches above were stored. This search added no entry.
        assertEquals(4, cache.values.size());
    }

    @Test
    public void updateCommentCacheSlicesEachCachedPage() {
        ArrayList<Comment> comments = new ArrayList<Comment>();
        // Thirty comments, c0 to c29.
        for (int i = 0; i < 30; i++) {
            Comment comment = new Comment();
            comment.setId("c" + i);
            comments.add(comment);
        }
        for (int page = 1; page <= 2; page++) {
            // Only pages 1 and 2 are cached, both empty. Page 3 is never added.
            cache.add(articles.cacheKey("comment", "news", "a1", page), new EntityList<Comment>(), 60000);
        }
        // Only pages already in the cache are rewritten. Slices of 20 give page 1 c0 to c19 and
        // page 2 the last ten, c20 to c29, while page 3 stays absent.
        articles.updateCommentCache("news", "a1", 3, comments);
        EntityList<Comment> page1 = cache.getNoExpire(articles.cacheKey("comment", "news", "a1", 1), null, null, new TypeReference<EntityList<Comment>>() { });
        EntityList<Comment> page2 = cache.getNoExpire(articles.cacheKey("comment", "news", "a1", 2), null, null, new TypeReference<EntityList<Comment>>() { });
        assertEquals(20, page1.getEntities().size());
        assertEquals("c0", page1.getEntities().get(0).getId());
        assertEquals(10, page2.getEntities().size());
        assertEquals("c20", page2.getEntities().get(0).getId());
        assertFalse(cache.exists(articles.cacheKey("comment", "news", "a1", 3)));
    }

    @Test
    public void aChangedFirstPageFlushesThePagesAfterIt() throws Exception {
        // The key of the "news/world" list. key(n) gives the cache key of page n.
        ArticleService.ArticleCacheKey key = new ArticleService.ArticleCacheKey("news/world", 1);
        cache.add(key.key(2), "page 2", 60000);
        cache.add(key.key(3), "page 3", 60000);
        // Both lists start with a1, so page one is unchanged and later pages survive.
        new ArticleCollectionRequest.ArticleCacheFlusher(cache, key, list("a1"), list("a1")).flush();
        assertTrue(cache.exists(key.key(2)));
        // a1 against b1 means page one changed, so pages 2 and 3 are both removed.
        new ArticleCollectionRequest.ArticleCacheFlusher(cache, key, list("a1"), list("b1")).flush();
        assertFalse(cache.exists(key.key(2)) || cache.exists(key.key(3)));
    }

    static EntityList<Article> list(String articleId) throws Exception {
        // Builds a one-article list through a fresh ObjectMapper, with "Entities" as the wrapper's
        // property name.
        return new ObjectMapper().readValue("{\"Entities\":[{\"articleId\":\"" + articleId + "\"}]}", new TypeReference<EntityList<Article>>() { });
    }
}
