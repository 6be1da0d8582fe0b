/*
 * Retrofit interface for RelatedArticle.svc. The answer is a bare JSON array, read into an
 * ArrayList rather than an EntityList.
 */
package com.miritix.services;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * RelatedArticle.svc.
 */
public interface RelatedArticleService {

    @GET("/GetRelatedArticlesByArticleId/{articleId}")
    void GetRelatedArticlesByArticleId(@Path("articleId") String articleId, Callback<ArrayList<RelatedArticle>> callback);
}
