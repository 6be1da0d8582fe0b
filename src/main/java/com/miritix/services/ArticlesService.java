/*
 * Retrofit interface for Articles.svc. Each annotation gives the relative path: @Path values fill
 * the braces, @Query values become query parameters, and Search sends its ArticleSearchQueryParam
 * as the JSON body. Every method that takes a retrofit Callback returns void and answers through
 * it. The second GetArticleForSiteByArticleId instead returns the Article directly.
 */
package com.miritix.services;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Articles.svc. The category methods take the category path one segment a parameter; isHeadline
 * asks for the synopsis only.
 */
public interface ArticlesService {

    /**
     * The category path has a single segment here. Deeper paths use the SubCategories variants,
     * where the trailing number counts the segments. For example, "news/sport/rugby" has three
     * segments and goes to SubCategories3 as category "news", sub1 "sport", sub2 "rugby".
     */
    @GET("/GetArticlesForSiteByCategory/{site}/{category}")
    void GetArticlesForSiteByCategory(@Path("site") String site, @Path("category") String category,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isHeadline") boolean isHeadline,
            @Query("isFullArticle") boolean isFullArticle, Callback<EntityList<Article>> callback);

    /**
     * Two segments: "news/world" becomes category "news" and sub1 "world".
     */
    @GET("/GetArticlesForSiteBySubCategories2/{site}/{category}/{sub1}")
    void GetArticlesForSiteBySubCategories2(@Path("site") String site, @Path("category") String category,
            @Path("sub1") String sub1,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isHeadline") boolean isHeadline,
            @Query("isFullArticle") boolean isFullArticle, Callback<EntityList<Article>> callback);

    /**
     * Three segments: category, sub1 and sub2.
     */
    @GET("/GetArticlesForSiteBySubCategories3/{site}/{category}/{sub1}/{sub2}")
    void GetArticlesForSiteBySubCategories3(@Path("site") String site, @Path("category") String category,
            @Path("sub1") String sub1, @Path("sub2") String sub2,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isHeadline") boolean isHeadline,
            @Query("isFullArticle") boolean isFullArticle, Callback<EntityList<Article>> callback);

    /**
     * Four segments: category and sub1 to sub3.
     */
    @GET("/GetArticlesForSiteBySubCategories4/{site}/{category}/{sub1}/{sub2}/{sub3}")
    void GetArticlesForSiteBySubCategories4(@Path("site") String site, @Path("category") String category,
            @Path("sub1") String sub1, @Path("sub2") String sub2, @Path("sub3") String sub3,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isHeadline") boolean isHeadline,
            @Query("isFullArticle") boolean isFullArticle, Callback<EntityList<Article>> callback);

    /**
     * Five segments, the deepest path this interface supports: category and sub1 to sub4.
     */
    @GET("/GetArticlesForSiteBySubCategories5/{site}/{category}/{sub1}/{sub2}/{sub3}/{sub4}")
    void GetArticlesForSiteBySubCategories5(@Path("site") String site, @Path("category") String category,
            @Path("sub1") String sub1, @Path("sub2") String sub2, @Path("sub3") String sub3, @Path("sub4") String sub4,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isHeadline") boolean isHeadline,
            @Query("isFullArticle") boolean isFullArticle, Callback<EntityList<Article>> callback);

    /**
     * Unlike the other list calls, the keyword search takes no pageNo or pageSize.
     */
    @GET("/GetArticlesByKeyword/{site}/{category}/{keywords}")
    void GetArticlesByKeyword(@Path("site") String site, @Path("category") String category,
            @Path("keywords") String keywords, Callback<EntityList<Article>> callback);

    /**
     * A POST whose paging travels inside the body (PageNumber, PageSize), while isHeadline stays
     * in the URL as a query parameter.
     */
    @POST("/Search")
    void Search(@Body ArticleSearchQueryParam param, @Query("isHeadline") boolean isHeadline,
            Callback<EntityList<Article>> callback);

    /**
     * The three flags go out as text, for example
     * ?isFullArticle=true&includeExtendedProperties=true&includeAdSettings=false. The parsed
     * Article then reaches the callback.
     */
    @GET("/GetArticleForSiteByArticleId/{site}/{articleId}")
    void GetArticleForSiteByArticleId(@Path("site") String site, @Path("articleId") String articleId,
            @Query("isFullArticle") boolean isFullArticle, @Query("includeExtendedProperties") boolean includeExtendedProperties,
            @Query("includeAdSettings") boolean includeAdSettings, Callback<Article> callback);

    /**
     * The same request made synchronously. Retrofit sends it on the calling thread, returns the
     * parsed Article and throws RetrofitError on failure, so callers must keep it off Android's
     * main thread.
     */
    @GET("/GetArticleForSiteByArticleId/{site}/{articleId}")
    Article GetArticleForSiteByArticleId(@Path("site") String site, @Path("articleId") String articleId,
            @Query("isFullArticle") boolean isFullArticle, @Query("includeExtendedProperties") boolean includeExtendedProperties,
            @Query("includeAdSettings") boolean includeAdSettings);

    /**
     * The article's body text, fetched apart from the article and answered as an ArticleBody.
     */
    @GET("/GetArticleBodyForSiteByArticleId/{site}/{articleId}")
    void GetArticleBodyForSiteByArticleId(@Path("site") String site, @Path("articleId") String articleId,
            @Query("isHeadline") boolean isHeadline, Callback<ArticleBody> callback);

    /**
     * Only comments of the given status are listed; replies come with them when includeChildComments
     * is set.
     */
    @GET("/GetArticleCommentsForSiteByArticleId/{site}/{articleId}")
    void GetArticleCommentsForSiteByArticleId(@Path("site") String site, @Path("articleId") String articleId,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status,
            @Query("includeChildComments") boolean includeChildComments, Callback<EntityList<Comment>> callback);
}
