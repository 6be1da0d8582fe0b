/*
 * Retrofit interface for Multimedia.svc. Both calls are asynchronous and page with pageNo and
 * pageSize. GetGalleryArticleItems takes pageSize before pageNo, the reverse of
 * GetMultimediaArticles, so callers must mind the argument order.
 */
package com.miritix.services;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Multimedia.svc.
 */
public interface MultimediaService {

    /**
     * type is a path segment and breadcrumb a query parameter. For example, type "original" and
     * breadcrumb "video" ask /GetMultimediaArticles/{site}/original with breadcrumb=video.
     */
    @GET("/GetMultimediaArticles/{site}/{type}")
    void GetMultimediaArticles(@Path("site") String site, @Path("type") String type,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("breadcrumb") String breadcrumb,
            Callback<EntityList<Article>> callback);

    /**
     * Pages through a gallery's items at the given image size.
     */
    @GET("/GetGalleryArticleItems/{articleId}/{size}")
    void GetGalleryArticleItems(@Path("articleId") String articleId, @Path("size") String size,
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, Callback<EntityList<GalleryItem>> callback);
}
