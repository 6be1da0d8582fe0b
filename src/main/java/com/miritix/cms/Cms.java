/*
 * Central access point for a content service: one registered instance, set with setInstance before
 * any static helper runs, supplies credentials, base URL, JSON mapper and connectivity through
 * abstract methods. The static helpers go through instance() to ArticleService, ComponentService
 * and VoteService objects, each created lazily and bound to this instance. Those services get REST
 * proxies from svc, whose interceptor adds app name, version, key and gzip headers to every
 * request. getArticleType classifies articles from their numeric type and extended properties.
 */
package com.miritix.cms;

import app.Callback;
import app.EventBus;

import com.miritix.rest.Cache;
import com.miritix.rest.support.JacksonConverter;
import com.miritix.services.Article;
import com.miritix.services.EntityList;
import com.miritix.services.VoteResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.okhttp.OkHttpClient;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public abstract class Cms {

    private static final Logger            log    = LoggerFactory.getLogger(Cms.class);
    /**
     * Read by instance() and dereferenced by every static helper, so setInstance must have stored
     * a value before any of them run.
     */
    static Cms                             _instance;

    public static final int                COMMENTS_PAGE_SIZE       = 20;
    public static final long               COMMENTS_CACHE_TIME      = 15 * 60 * 1000; // 15 minutes
    public static final long               ARTICLE_CACHE_TIME       = 15 * 60 * 1000; // 15 minutes

    /**
     * Group 1 captures the URL inside a single- or double-quoted src attribute when it starts with
     * http and points at an embed.verite.co/timeline path; the lazy .*? stops at the first closing
     * quote.
     */
    static Pattern                         timelineArticlePattern   = Pattern.compile("src=[\"\'](http.*?embed\\.verite\\.co/timeline/?.*?)[\'\"]");

    /**
     * Hook run by svc after the endpoint is set and before build, so subclasses can adjust the
     * builder; the default does nothing.
     */
    protected void configureRest(RestAdapter.Builder builder) {
    }

    public abstract EventBus events();

    public abstract ObjectMapper getJsonMapper();

    public abstract String getAppVersionName();

    public abstract String getSearchSiteFilter();

    public Cache getServiceCache() {
        return null;
    }

    public abstract String getServicePassword();

    public abstract String getServiceUsername();

    public abstract String getSiteName();

    public abstract String getSvcUrl();

    public abstract boolean isOnline();

    /**
     * Returns whatever setInstance stored; when nothing was stored it logs an error and returns
     * null.
     */
    public static Cms instance() {
        if (_instance == null) log.error("you need to call Cms.setInstance before calling Cms.instnace(), have you configured the cms module?");
        return _instance;
    }

    public static void getVoteOptions(String voteID, Callback<VoteResult> callback) {
        instance().voteService().getVoteOptions(voteID, callback);
    }

    public static void getArticle(String articleId, Callback<Article> callback) {
        instance().articleService().getArticle(articleId, callback);
    }

    public static void getArticles(CategoryType categoryType, String url, int pageNo, int pageSize, boolean includeArticleDetail, Callback<EntityList<Article>> callback) {
        instance().articleService().getArticles(categoryType, url, pageNo, pageSize, includeArticleDetail, callback);
    }

    /**
     * Fetches the first article of the ad URL (page 1, size 1, with detail, bypassing the cache)
     * and turns its synopsis and article URL into a CmsFeaturedAd; errors pass straight through to
     * the callback.
     */
    public static void getFeaturedAd(String adUrl, final Callback<CmsFeaturedAd> callback) {
        instance().articleService().getArticlesNoCache(adUrl, 1, 1, true, new Callback<EntityList<Article>>() {
            @Override
            public void onResult(EntityList<Article> articles) {
                if (articles.getEntities().size() > 0) {
                    CmsFeaturedAd featAd = new CmsFeaturedAd();
                    featAd.text = articles.getEntities().get(0).getSynopsis();
                    featAd.url = articles.getEntities().get(0).getArticleURL();
                    callback.onResult(featAd);
                }
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Numeric type codes are checked first and take precedence, so a type 6 article whose Live
     * property is 'updates' is still VOTE. After them comes Live (or live when Live is absent or
     * null) compared to 'updates' ignoring case, then a path ending in soundslider.swf; anything
     * else is NEWS. Property values are cast to String, so a non-string value throws
     * ClassCastException.
     */
    public static CmsType getArticleType(Article article) {

        if (article.getType() == 7)
            return CmsType.COMPETITION;

        if (article.getType() == 20)
            return CmsType.GALLERY;

        if (article.getType() == 22)
            return CmsType.LIVEUPDATE;

        if (article.getType() == 3)
            return CmsType.META;

        if (article.getType() == 21)
            return CmsType.VIDEO;

        if (article.getType() == 6)
            return CmsType.VOTE;

        if (article.getType() == 19)
            return CmsType.RECIPE;

        if(article.getType() == 14) {
            return CmsType.RESTURANT;
        }

        String liveStream = null;
        if (article.getExtendedProperties() != null) {
            liveStream = (String) article.getExtendedProperties().get("Live");
            if (liveStream == null && article.getExtendedProperties() != null) {
                liveStream = (String) article.getExtendedProperties().get("live");
            }

            if (liveStream != null && liveStream.equalsIgnoreCase("updates"))
                return CmsType.LIVEUPDATE;
        }

        if (article.getExtendedProperties() != null && article.getExtendedProperties().get("path") != null) {
            String path = (String) article.getExtendedProperties().get("path");
            if (path.endsWith("soundslider.swf"))
                return CmsType.SOUNDSLIDE;
        }

        return CmsType.NEWS;
    }

    /**
     * Builds a new adapter and proxy on every call. The base URL and url are joined with no
     * separator, so the base must end in '/' for 'Components.svc' to become a path segment.
     */
    public <T> T svc(String url, Class<T> serviceClass) {
        String path = getSvcUrl() + url;

        RestAdapter.Builder builder = createRestClientBuilder(serviceClass).setEndpoint(path);

        configureRest(builder);

        RestAdapter restAdapter = builder.build();

        return restAdapter.create(serviceClass);
    }

    /**
     * Each builder gets its own OkHttpClient wrapped in GzippedClient and a Jackson converter from
     * getJsonMapper. The interceptor reads the credentials and version from this instance at
     * request time, so overridden getters take effect on the next request.
     */
    public <T> RestAdapter.Builder createRestClientBuilder(Class<T> serviceClass) {
        OkHttpClient okhttpClient = new OkHttpClient();
        // BASIC keeps the Validation-Key header out of the request log
        return new RestAdapter.Builder().setConverter(new JacksonConverter(getJsonMapper())).setLogLevel(RestAdapter.LogLevel.BASIC)
                .setClient(new GzippedClient(new OkClient(okhttpClient))).setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("App-Name", Cms.this.getServiceUsername());
                        request.addHeader("App-Version", Cms.this.getAppVersionName());
                        request.addHeader("Validation-Key", Cms.this.getServicePassword());
                        request.addHeader("Accept-Encoding", "gzip");
                    }
                });
    }

    ArticleService _articleService;

    public ArticleService articleService() {
        // Created on first call and reused; every caller shares the same service bound to this
        // Cms.
        return _articleService != null ? _articleService : (_articleService = new ArticleService(this));
    }

    ComponentService _componentService;

    public ComponentService componentService() {
        return _componentService != null ? _componentService : (_componentService = new ComponentService(this));
    }

    VoteService _voteService;

    public VoteService voteService() {
        return _voteService != null ? _voteService : (_voteService = new VoteService(this));
    }

    public static String stripHtml(String html) {
        return instance().stripHtmlTags(html);
    }

    public abstract String stripHtmlTags(String html);

    /**
     * Static helpers use whichever instance was stored last, together with that instance's own
     * lazily created services.
     */
    public static void setInstance(Cms cms) {
        _instance = cms;
    }

    public abstract void runOnBackgroundThread(Runnable runnable);


    /**
     * CmsCategory.getSection calls this to resolve its sectionId lazily.
     */
    public abstract CmsSection section(String id);

}
