/*
 * Fetches a single article and runs ArticleService.cleanArticle on it before the base Request
 * caches it and answers the callback.
 */
package com.miritix.cms;

import app.Callback;

import com.miritix.rest.Cache;
import com.miritix.rest.Request;
import com.miritix.services.Article;

import retrofit.client.Response;

public class ArticleRequest extends Request<Article> {

    public ArticleRequest(Callback<Article> callback) {
        super(callback);
    }

    public ArticleRequest(Callback<Article> callback, String key, long maxAge, Cache cache) {
        super(callback, key, maxAge, cache);
    }

    @Override
    public void success(Article result, Response response) {
        // Cleaning comes first, so the cache and the callback both get the cleaned article.
        ArticleService.cleanArticle(result);
        super.success(result, response);
    }
}
