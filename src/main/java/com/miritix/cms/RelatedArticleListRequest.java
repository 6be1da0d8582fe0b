/*
 * Fetches the articles related to one article and cleans each one with
 * ArticleService.cleanRelatedArticle before the base Request answers the callback. It has no key,
 * so nothing is cached.
 */
package com.miritix.cms;

import app.Callback;

import com.miritix.rest.Request;
import com.miritix.services.RelatedArticle;

import java.util.ArrayList;

import retrofit.client.Response;

public class RelatedArticleListRequest extends Request<ArrayList<RelatedArticle>> {

    public RelatedArticleListRequest(Callback<ArrayList<RelatedArticle>> callback) {
        super(callback);
    }

    @Override
    public void success(ArrayList<RelatedArticle> result, Response response) {
        // The list must not be null. An empty list goes to the callback as it is.
        for (RelatedArticle article : result) {
            ArticleService.cleanRelatedArticle(article);
        }
        super.success(result, response);
    }
}
