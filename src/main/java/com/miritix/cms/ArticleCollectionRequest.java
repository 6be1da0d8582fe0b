/*
 * Fetches a page of articles. Articles are cleaned on success, an update event is published when a
 * collection id is set, and results go to the cache. When page 1 is cached, the previous page-1
 * result is read first. A background ArticleCacheFlusher compares it with the new one. If the
 * article ids changed, it removes the cached later pages, whose contents would now be out of step.
 */
package com.miritix.cms;

import app.Callback;
import app.StringUtils;

import com.miritix.rest.Cache;
import com.miritix.rest.Request;
import com.miritix.services.Article;
import com.miritix.services.EntityList;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.client.Response;

public class ArticleCollectionRequest extends Request<EntityList<Article>> {
    private static final Logger log = LoggerFactory.getLogger(ArticleCollectionRequest.class);


    /**
     * Compares new and old page-1 results and clears the later cached pages for the same key when
     * they differ.
     */
    public static class ArticleCacheFlusher implements Runnable {
        final Cache cache;
        final ArticleService.ArticleCacheKey key;
        private EntityList<Article> newResults;
        private EntityList<Article> oldResults;

        public ArticleCacheFlusher(Cache cache, ArticleService.ArticleCacheKey key, EntityList<Article> newResults, EntityList<Article> oldResults) {
            this.cache = cache;
            this.key = key;
            this.newResults = newResults;
            this.oldResults = oldResults;
        }

        public void run() {
            flush();
        }

        private static final int MAX_PAGES_TO_FLUSH = 10;

        public void flush() {
            try {
                log.debug("flushing collection: {}",key);
                // Nothing to compare when either side is missing or both are the same object.
                if(newResults == null || oldResults == null || newResults == oldResults)return;
                List <Article> newArticles = newResults.getEntities();
                List <Article> oldArticles = oldResults.getEntities();
                if(newArticles == null || oldArticles == null || newArticles == oldArticles)return;
                // Lists of equal size count as unchanged only when every position holds the same
                // article id. Lists of different sizes always count as changed.
                if( newArticles.size() == oldArticles.size()){
                    boolean differ = false;
                    for(int i=0;i<newArticles.size();i++){
                        if(!Objects.equals(newArticles.get(i).getArticleId(), oldArticles.get(i).getArticleId())){
                            differ = true;
                            break;
                        }
                    }
                    if(!differ)return;
                }
                // Remove the cached pages that follow, up to MAX_PAGES_TO_FLUSH
                int pageNo  = key.pageNo() + 1;
                String nextPage = key.key(pageNo);
                // Removal stops at the first page with no cache entry. It also stops once pageNo
                // passes 10: starting at page 2, pages 2 to 10 are removed and the loop breaks
                // when pageNo reaches 11, so at most nine pages go.
                while(cache.exists(nextPage)){
                    log.debug("flushing page: {} - {}",key,pageNo);
                    cache.remove(nextPage);
                    nextPage = key.key(++pageNo);
                    if(pageNo > MAX_PAGES_TO_FLUSH){
                        break;
                    }
                }
            } catch (Exception ex) {
                log.error("flushing collection failed: {}", key, ex);
            }
        }


    }

    private ArticleService.ArticleCacheKey articleCacheKey;

    public ArticleCollectionRequest(Callback<EntityList<Article>> callback, ArticleService.ArticleCacheKey key, long maxAge, Cache cache) {
        // A null key is passed on as null, so nothing is cached.
        super(callback, key != null ? (key.toString()) : null, maxAge, cache);

        articleCacheKey = key;
    }

    /**
     * No cache key is stored here, so addToCache never starts a flush for such requests.
     */
    public ArticleCollectionRequest(Callback<EntityList<Article>> callback) {
        super(callback);
    }

    @Override
    protected void addToCache(EntityList<Article> result) {
        if(articleCacheKey != null){
            int pageNo = articleCacheKey.pageNo();
            // Only a first-page result can shift the later pages, so only page 1 triggers the
            // comparison.
            if(pageNo == 1){
                // Get the old results, if they differ flush the following page keys
                Cms.instance().runOnBackgroundThread(
                        new ArticleCacheFlusher(cache, articleCacheKey,
                                result, cache.get(articleCacheKey.toString(), new TypeReference<EntityList<Article>>() {
                                })
                        )
                );

            }
        }
        super.addToCache(result);
    }

    @Override
    public void success(EntityList<Article> result, Response response) {
        // Every article is cleaned before super.success passes the result on.
        for(Article article : result.getEntities()){
           ArticleService.cleanArticle(article);
		}
        super.success(result, response);
        // Publish event for listeners
        if (StringUtils.isNotEmpty(collectionId)) {

            CmsEvents.ArticleCollection.UpdateEventArgs eventArgs = new CmsEvents.ArticleCollection.UpdateEventArgs(collectionId, result);
            Cms.instance().events().trigger(CmsEvents.ArticleCollection.Updated, eventArgs);
        }
    }

    /**
     * Optional id for the updated-event; null or empty means no event is published.
     */
    String collectionId;

    public ArticleCollectionRequest collectionId(String id) {
        this.collectionId = id;
        return this;
    }

    public String collectionId() {
        return this.collectionId;
    }

}
