/*
 * Fronts a CMS's remote article, multimedia, related-article, comment and search services, turning
 * app-level requests such as a slash-separated category path into the matching service call. Most
 * fetch methods build a cache key from their arguments and let tryGet answer from the shared
 * service cache when allowed. Otherwise they hand the service call a request object carrying the
 * key, a lifetime and the cache, so the result can be stored. The FromCache methods rebuild the
 * same keys to read entries without expiry checks, so their key recipes must stay in step with the
 * fetch methods. Static helpers strip HTML from fetched items and turn YouTube links into embed
 * links.
 */
package com.miritix.cms;

import app.Callback;
import app.HttpUtil;
import app.StringUtils;

import com.miritix.rest.OfflineError;
import com.miritix.rest.Request;
import com.miritix.rest.RestService;
import com.miritix.services.AdSettings;
import com.miritix.services.Article;
import com.miritix.services.ArticleBody;
import com.miritix.services.ArticleSearchQueryParam;
import com.miritix.services.ArticlesService;
import com.miritix.services.Comment;
import com.miritix.services.CommentsService;
import com.miritix.services.EntityList;
import com.miritix.services.GalleryItem;
import com.miritix.services.MultimediaService;
import com.miritix.services.RelatedArticle;
import com.miritix.services.RelatedArticleService;
import com.fasterxml.jackson.core.type.TypeReference;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArticleService extends RestService {

	/**
	 * Online state comes from the Cms, so every offline check in this class follows it.
	 */
	@Override
	public boolean isOnline() {
		return cms.isOnline();
	}

	private static final Logger log = LoggerFactory
			.getLogger(ArticleService.class);

    /**
     * Supplies the service cache, the online state, the service proxies and the search site
     * filter.
     */
    private Cms cms;

	/**
	 * The inherited cache is set to the Cms's service cache, so this service reads and writes the
	 * cache that the Cms holds.
	 */
	public ArticleService(Cms cms) {
		super();
		setCache(cms.getServiceCache());
		this.cms = cms;
	}

	/**
	 * Lazy load the ArticlesService proxy for the CMS server.
	 */
	ArticlesService _articleSvc;
	/**
	 * Created on first use and then reused; the three accessors below follow the same pattern.
	 */
	public ArticlesService articleSvc() {
		if (_articleSvc == null) {
			_articleSvc = cms.svc("Articles.svc", ArticlesService.class);
		}
		return _articleSvc;
	}

	/**
	 * Lazy load the Multimedia Service.
	 */
	MultimediaService _multimediaSvc;
	public MultimediaService multimediaSvc() {
		if (_multimediaSvc == null) {
			_multimediaSvc = cms.svc("Multimedia.svc", MultimediaService.class);
		}
		return _multimediaSvc;
	}

	/**
	 * Lazy load the Related Article Service.
	 */
	RelatedArticleService _relatedSvc;
	public RelatedArticleService relatedSvc() {
		if (_relatedSvc == null) {
			_relatedSvc = cms.svc("RelatedArticle.svc",
					RelatedArticleService.class);
		}
		return _relatedSvc;
	}

	/**
	 * Lazy load the Comments Service.
	 */
	CommentsService _commentsSvc;
	public CommentsService commentsSvc() {
		if (_commentsSvc == null) {
			_commentsSvc = cms.svc("Comments.svc", CommentsService.class);
		}
		return _commentsSvc;
	}

	// === Articles ===

	public EntityList<Article> getArticlesFromCache(String currentUrl,
			int pageNo, int pageSize, boolean isHeadline) {
		// Reads without an expiry check, using the same key recipe as getArticles with
		// isFullArticle true and isHeadline in the onlyFetchSynopsis slot; any other recipe would
		// miss the stored pages.
		String key = new ArticleCacheKey(cacheKey(currentUrl, pageSize, isHeadline, true), pageNo).toString();
		return cache.getNoExpire(
				key,
				null,
				null,
				new TypeReference<EntityList<Article>>() {
				});
	}

	/**
	 * Defaults isFullArticle to true.
	 */
	public void getArticles(String currentUrl, int pageNo, int pageSize,
			boolean onlyFetchSynopsis, boolean useCache,
			Callback<EntityList<Article>> callback) {
		getArticles(currentUrl, pageNo, pageSize, onlyFetchSynopsis, true,
				useCache, callback);
	}

	/**
	 * Serves from the cache when allowed; otherwise fetches and stores the result for
	 * ARTICLE_CACHE_TIME under the url, page size, flags and page number.
	 */
	public void getArticles(String currentUrl, int pageNo, int pageSize,
			boolean onlyFetchSynopsis, boolean isFullArticle,
			boolean useCache,
			Callback<EntityList<Article>> callback) {

		// ArticleCacheKey appends the page number to the base key, so a base "k" with page 2
		// becomes "k2".
		String cacheKey = new ArticleCacheKey(
				cacheKey(currentUrl, pageSize, onlyFetchSynopsis, isFullArticle),
				pageNo).toString();

		log.info("getArticles {} useCache:{}", cacheKey, useCache);
		// On a hit, tryGet has already delivered the value to callback, so the fetch is skipped.
		if (tryGet(cacheKey, useCache, callback,
				new TypeReference<EntityList<Article>>() {
				}))
			return;

        // cached entries expire after ARTICLE_CACHE_TIME, 15 minutes
        ArticleCollectionRequest request = new ArticleCollectionRequest(callback,
                new ArticleCacheKey(cacheKey(currentUrl, pageSize, onlyFetchSynopsis, isFullArticle),
                        pageNo), Cms.ARTICLE_CACHE_TIME, cache)
                .collectionId(currentUrl);

		// The segment count picks the service method: "news/local/city" splits into three parts
		// and goes to GetArticlesForSiteBySubCategories2. String.split drops trailing empty
		// strings, so "news/local/" counts as two parts.
		String[] parts = currentUrl.split("/");
		if (pageNo == 1)
			request.collectionId(currentUrl);
		switch (parts.length) {
		case 6:
			articleSvc().GetArticlesForSiteBySubCategories5(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], pageNo, pageSize, onlyFetchSynopsis, isFullArticle, request);
			break;
		case 5:
			articleSvc().GetArticlesForSiteBySubCategories4(parts[0], parts[1], parts[2], parts[3], parts[4], pageNo, pageSize, onlyFetchSynopsis, isFullArticle, request);
			break;
		case 4:
			articleSvc().GetArticlesForSiteBySubCategories3(parts[0], parts[1], parts[2], parts[3], pageNo, pageSize, onlyFetchSynopsis, isFullArticle, request);
			break;
		case 3:
			articleSvc().GetArticlesForSiteBySubCategories2(parts[0], parts[1], parts[2], pageNo, pageSize, onlyFetchSynopsis, isFullArticle, request);
			break;
		case 2:
			articleSvc().GetArticlesForSiteByCategory(parts[0], parts[1], pageNo, pageSize, onlyFetchSynopsis, isFullArticle, request);
			break;
		// A path with no slash (one part) or with more than six parts gets an error callback and
		// no request.
		default:
			callback.onError(new Exception("invalid url: " + currentUrl));
		}
	}

	public void getArticleBody(String site, String articleId,
			boolean useCache, Callback<ArticleBody> callback) {
		// Keyed by article id only, without the site, so the same id requested under two sites
		// shares one entry.
		String cacheKey = cacheKey("articleBody", articleId);
		if (tryGet(cacheKey, useCache, callback,
				ArticleBody.class))
			return;
		// With useCache false no key is passed on, so the body is fetched but not stored under a
		// key.
		articleSvc().GetArticleBodyForSiteByArticleId(site, articleId, false,
				new Request<ArticleBody>(callback, useCache ? cacheKey : null,
						Cms.ARTICLE_CACHE_TIME, cache));
	}

	public void getArticlesNoCache(String currentUrl, int pageNo, int pageSize,
			boolean isHeadline, Callback<EntityList<Article>> callback) {
		// With no cache to fall back on, an offline state fails at once with OfflineError.
		if (!isOnline()) {
			callback.onError(new OfflineError());
			return;
		}

		// Unlike the request in getArticles, this one gets no cache key, lifetime or cache.
		ArticleCollectionRequest request = new ArticleCollectionRequest(
				callback);

		String[] parts = currentUrl.split("/");
		if (pageNo == 1)
			request.collectionId(currentUrl); // only save collection id for the
												// first page
		switch (parts.length) {
		// Same dispatch as getArticles, with isFullArticle fixed to true and isHeadline sent in
		// the synopsis slot.
		case 6:
			articleSvc().GetArticlesForSiteBySubCategories5(parts[0], parts[1],
					parts[2], parts[3], parts[4], parts[5], pageNo, pageSize,
					isHeadline, true, request);
			break;
		case 5:
			articleSvc().GetArticlesForSiteBySubCategories4(parts[0], parts[1],
					parts[2], parts[3], parts[4], pageNo, pageSize, isHeadline,
					true, request);
			break;
		case 4:
			articleSvc().GetArticlesForSiteBySubCategories3(parts[0], parts[1],
					parts[2], parts[3], pageNo, pageSize, isHeadline, true,
					request);
			break;
		case 3:
			articleSvc().GetArticlesForSiteBySubCategories2(parts[0], parts[1],
					parts[2], pageNo, pageSize, isHeadline, true, request);
			break;
		case 2:
			articleSvc().GetArticlesForSiteByCategory(parts[0], parts[1],
					pageNo, pageSize, isHeadline, true, request);
			break;
		default:
			callback.onError(new Exception("invalid url: " + currentUrl));
		}
	}

	/**
	 * Gets the Related Articles for an Article.
	 * 
	 * No option to use cache.
	 */
	public void related(String articleId,
			Callback<ArrayList<RelatedArticle>> callback) {
		// Fails straight away when offline, because related articles are never read from the
		// cache.
		if (!isOnline()) {
			callback.onError(new OfflineError());
			return;
		}
		relatedSvc()
				.GetRelatedArticlesByArticleId(articleId,
						new RelatedArticleListRequest(callback));
	}

	// === MultiMedia ===

	public void getMultiMediaArticles(String url, String breadcrumb,
			int pageNo, int pageSize, boolean useCache, Callback<EntityList<Article>> callback) {

        // The key uses the breadcrumb before the fallback below rewrites it, so a call with an
        // empty breadcrumb is cached apart from one that passes "multimedia" explicitly.
        String cacheKey = new ArticleCacheKey(
                cacheKey(url, pageSize, breadcrumb),
                pageNo).toString();

		if (tryGet(cacheKey, useCache, callback,
				new TypeReference<EntityList<Article>>() {
				}))
			return;

		ArticleCollectionRequest request = new ArticleCollectionRequest(callback, new ArticleCacheKey(cacheKey(url, pageSize, breadcrumb), pageNo), Cms.ARTICLE_CACHE_TIME, cache);

		String type = "original";
		String site = url;
		// "news/original" gives site "news" and type "original". Any other shape logs a warning
		// and sends the whole url as the site, with type "original".
		String[] split = url.split("/");

		if (split.length != 2) {
			log.warn("multimedia url should be in the form: site/size eg. news/original - currentUrl");
		} else {
			site = split[0];
			type = split[1];
		}

		if (StringUtils.isEmpty(breadcrumb)) {
			log.warn("multimedia breadcrumb is empty... multimedia assumed");
			breadcrumb = "multimedia";
		}

		multimediaSvc().GetMultimediaArticles(site, type, pageNo, pageSize,
				breadcrumb, request);
	}

	public void getMultiMediaItem(String id, int pageNo,
			Callback<EntityList<GalleryItem>> callback) {

        // Keyed by id and page number. The cache is always consulted, because this method has no
        // useCache flag.
        String cacheKey = cacheKey(id, pageNo);

        if (tryGet(cacheKey, true, callback,
				new TypeReference<EntityList<GalleryItem>>() {
				}))
			return;


        GalleryRequest request = new GalleryRequest(callback, cacheKey, Cms.ARTICLE_CACHE_TIME, cache);

		multimediaSvc().GetGalleryArticleItems(id, "Original", 1, pageNo,
				request);
	}

	public EntityList<Article> getMultiMediaArticlesFromCache(String path,
			String breadcrumb, int pageNo, int pageSize) {
		// Mirrors the key of getMultiMediaArticles, so breadcrumb must be passed exactly as it was
		// given there, before any fallback.
		String key = new ArticleCacheKey(cacheKey(path, pageSize, breadcrumb), pageNo).toString();
		return cache.getNoExpire(key, null, null,
				new TypeReference<EntityList<Article>>() {
				});
	}

	public void search(String search, int pageNo, int pageSize, boolean useCache, boolean saveToCache,
			Callback<EntityList<Article>> callback) {

        // The base key is "search" with the term and page size, and the page number is appended to
        // it.
        ArticleCacheKey cacheKey = new ArticleCacheKey(
                cacheKey("search", search, pageSize),
                pageNo);

        // The cache is read only when useCache is true and written only when saveToCache is true,
        // so a caller can refresh an entry without reading it first.
        if (useCache && tryGet(cacheKey.toString(), useCache, callback,
				new TypeReference<EntityList<Article>>() {
				}))
			return;

        ArticleCollectionRequest request = new ArticleCollectionRequest(callback, saveToCache ? cacheKey : null, Cms.ARTICLE_CACHE_TIME, cache);

		ArticleSearchQueryParam param = new ArticleSearchQueryParam();
		param.setSearchTerm(search);
		param.setPageNumber(pageNo);
		param.setPageSize(pageSize);

		// Results are limited to one site only when the Cms has a non-empty search site filter;
		// otherwise no site name is set.
		if (StringUtils.isNotEmpty(cms.getSearchSiteFilter()))
			param.setSiteName(cms.getSearchSiteFilter());
		// An empty filter list is sent rather than none.
		param.setFilterCriteria(new ArrayList<>());

		articleSvc().Search(param, false, request);
	}

    public void keywordSearch(String site, String category, String keywords, boolean useCache, boolean saveToCache,
                       Callback<EntityList<Article>> callback) {

        // Keyword results are fetched as a single unpaged call, so the key is always built with
        // page 1, the same as in getKeywordSearchArticlesFromCache.
        ArticleCacheKey cacheKey = new ArticleCacheKey(
                cacheKey("kw.search", site, category, keywords),
                1);

        if (useCache && tryGet(cacheKey.toString(), useCache, callback,
                new TypeReference<EntityList<Article>>() {
                }))
            return;

        ArticleCollectionRequest request =
                new ArticleCollectionRequest(
                        callback,
                        saveToCache ? cacheKey : null,
                        Cms.ARTICLE_CACHE_TIME,
                        cache);

        articleSvc().GetArticlesByKeyword(site, category, keywords, request);
    }

	public EntityList<Article> getSearchArticlesFromCache(String search,
			int pageNo, int pageSize) {
		// Mirrors the key built in search.
		String key = new ArticleCacheKey(cacheKey("search", search, pageSize), pageNo).toString();
		return cache.getNoExpire(key, null, null,
				new TypeReference<EntityList<Article>>() {
				});
	}

    public EntityList<Article> getKeywordSearchArticlesFromCache(String site, String category, String keywords) {
        String key = new ArticleCacheKey(cacheKey("kw.search", site, category, keywords), 1).toString();
        return cache.getNoExpire(key, null, null,
                new TypeReference<EntityList<Article>>() {
                });
    }

	public void getComments(String site, String articleId, int pageNo,
			boolean useCache, Callback<EntityList<Comment>> callback) {

        // The page number is part of the key, so each comment page is cached as its own entry.
        String cacheKey = cacheKey("comment", site, articleId, pageNo);
		if (tryGet(cacheKey, useCache, callback,
				new TypeReference<EntityList<Comment>>() {
				}))
			return;

		// The result is written to the cache only when useCache is true; with useCache false no
		// key is passed on.
		CommentListRequest commentRequest = new CommentListRequest(callback, useCache ? cacheKey : null, Cms.COMMENTS_CACHE_TIME, cache);
		// The page size is fixed at COMMENTS_PAGE_SIZE, which updateCommentCache relies on when it
		// slices pages.
		articleSvc().GetArticleCommentsForSiteByArticleId(site, articleId,
				pageNo, Cms.COMMENTS_PAGE_SIZE, 1, true, commentRequest);
	}

	/**
	 * Rewrites comment pages 1 to nextPage that are already cached, slicing COMMENTS_PAGE_SIZE
	 * comments per page out of the given list, the page size that getComments asks for. Pages
	 * missing from the cache are left missing.
	 */
	public void updateCommentCache(String site, String articleId, int nextPage, List<Comment> comments) {
		log.debug("updating comemnt cache: {} {} {} {}", site, articleId, nextPage, comments.size());
		// The list is read as the whole thread from its first comment. Page i covers indexes
		// (i-1)*COMMENTS_PAGE_SIZE up to i*COMMENTS_PAGE_SIZE. With a size of 10 and 25 comments,
		// page 3 gets indexes 20 to 24; page 4 would start at 30, past the end, and is skipped.
		for (int i = 1; i <= nextPage; i++) {
			String key = cacheKey("comment", site, articleId, i);
			EntityList<Comment> commentList = cache.get(key, new TypeReference<EntityList<Comment>>() { });
			if (commentList != null) {
				int start = (i - 1) * Cms.COMMENTS_PAGE_SIZE;
				int end = Math.min(i * Cms.COMMENTS_PAGE_SIZE, comments.size());
				// A slice outside the list skips that page. The one exception is start and end
				// both 0, on page 1 with an empty list; page 1 is then stored with no comments.
				if (start < 0 || start >= comments.size() || end <= start || end > comments.size()) {
					if (start != 0 || end != 0) {
						log.debug("updating comemnt cache - invalid page entry: {} start:{} end: {}", key, start, end);
						continue;
					}
				}
				log.debug("updating comemnt cache entry: {} start:{} end: {}", key, start, end);
				// The slice is copied into a new list, because subList is only a view of the
				// caller's list. The entry is then re-added with a fresh COMMENTS_CACHE_TIME
				// lifetime.
				commentList.setEntities(new ArrayList<Comment>(comments.subList(start, end)));
				cache.add(key, commentList, Cms.COMMENTS_CACHE_TIME);
			} else {
				log.debug("updating comemnt cache - entry not in cache: {}", key);
			}
		}
	}

    /**
     * This asynchronous fetch always targets the site "News" and never reads the cache.
     */
    public void getArticle(String id, Callback<Article> callback) {
        if (!isOnline()) {
            callback.onError(new OfflineError());
            return;
        }
        articleSvc().GetArticleForSiteByArticleId("News", id, true, true, true, new ArticleRequest(callback));
    }

    /**
     * Defaults the site to "News".
     */
    public Article getArticle(String id) {
        return getArticle(id, "News");
    }

    /**
     * Synchronous variant: a cached article is returned directly, otherwise it blocks on the
     * service call. The fetched article is passed through an ArticleRequest with the cache key and
     * an ARTICLE_CACHE_TIME lifetime, and that same object is returned.
     */
    public Article getArticle(String id, String siteName) {
        // The key holds the id but not siteName, so an article cached under one site is returned
        // for another.
        String key = cache.key("article", id);
        // Collects a cached value synchronously, which relies on tryGet delivering a hit before it
        // returns.
        ValueCallback<Article> callback = new ValueCallback<Article>();
        if (tryGet(key, true, callback, Article.class)) {
            return callback.get();
        } else {
            // Blocking overload of the service call, so the calling thread waits for the response.
            Article article = articleSvc().GetArticleForSiteByArticleId(siteName, id, true, true, true);
            ArticleRequest request = new ArticleRequest(callback, key, Cms.ARTICLE_CACHE_TIME, cache);
            request.success(article, null);
            return article;
        }
    }

    public void getArticles(CategoryType type, String site, int pageNo, int pageSize, boolean useCache,
            Callback<EntityList<Article>> callback) {
        // For articles, site is treated as a category path, and onlyFetchSynopsis is passed as
        // true.
        if (type == CategoryType.Article) {
            getArticles(site, pageNo, pageSize, true, useCache, callback);
        } else if (type == CategoryType.Multimedia) {
            // "news/original?breadcrumb=video" splits into url "news/original" and breadcrumb
            // "video". Without the marker, the breadcrumb is empty and getMultiMediaArticles falls
            // back to "multimedia".
            String[] urlAndBreadcrumb = site.split("\\?breadcrumb=");
            getMultiMediaArticles(urlAndBreadcrumb[0], urlAndBreadcrumb.length > 1 ? urlAndBreadcrumb[1] : "", pageNo, pageSize, useCache, callback);
        } else if (type == CategoryType.Search) {
            search(site, pageNo, pageSize, useCache, true, callback);
        } else if (type == CategoryType.KeywordSearch) {
            // Expects "site/category/keywords"; fewer than three segments throws
            // ArrayIndexOutOfBoundsException.
            String[] kw = site.split("/");
            log.debug("keyword search {}", site);
            keywordSearch(kw[0], kw[1], kw[2], useCache, true, callback);
        } else {
            // An unknown or null type is only logged, and the callback is never called.
            log.warn("getArticles  Unknown Article Type: {} - getArticles ignored", type);
        }
    }


    /**
     * The text form (base key followed by page number) is the string actually used as the cache
     * key.
     */
    public static class ArticleCacheKey {
        final String key;
        final int page;
        public ArticleCacheKey(String key, int page) {
            this.key = key;
            this.page = page;
        }
        /**
         * Builds the key for any page from the same base.
         */
        public final String key(int page) {
            return key + page;
        }
        public String toString() {
            return key(pageNo());
        }

        public final int pageNo() {
            return page;
        }
    }

    /**
     * Mutates the article in place.
     */
    public static void cleanArticle(Article article) {
        if (article == null) return;
        log.info("clean article: {}", article.getTitle());
        if (StringUtils.isNotEmpty(article.getSynopsis())) {
            article.setSynopsis(Cms.stripHtml(article.getSynopsis()));
        }
        if (StringUtils.isNotEmpty(article.getTitle())) {
            article.setTitle(Cms.stripHtml(article.getTitle()));
        }
        // When no DFP zone is set but a breadcrumb exists, the pipes in the breadcrumb become
        // slashes, so "news|local" becomes "news/local". Any existing AdSettings is replaced by a
        // new one that carries only the zone.
        if ( (article.getAdSettings() == null || StringUtils.isEmpty(article.getAdSettings().getDfpZone()))
                && StringUtils.isNotEmpty(article.getCategoryBreadCrumb()) ) {
            AdSettings ads = new AdSettings();
            ads.setDfpZone(article.getCategoryBreadCrumb().replace("|", "/"));
            article.setAdSettings(ads);
        }
    }

    /**
     * Same HTML stripping as cleanArticle, without the ad-settings step.
     */
    public static void cleanRelatedArticle(RelatedArticle article) {
        if (article == null) return;
        if (StringUtils.isNotEmpty(article.getSynopsis())) {
            article.setSynopsis(Cms.stripHtml(article.getSynopsis()));
        }
        if (StringUtils.isNotEmpty(article.getTitle())) {
            article.setTitle(Cms.stripHtml(article.getTitle()));
        }
    }

    public static void cleanGalleryItem(GalleryItem item) {
        if (item == null) return;
        if (StringUtils.isNotEmpty(item.getBlurb())) {
            item.setBlurb(Cms.stripHtml(item.getBlurb()));
        }
        // Only non-embed YouTube links are rewritten. A null URL throws inside the try, is logged,
        // and leaves the item unchanged.
        try {
            String url = item.getUrl();
            if ((url.contains("youtube.com") || url.contains("youtu.be"))
                    && !url.contains("embed")) {
                item.setUrl(cleanYoutubeUrl(item.getUrl()));
            }
        } catch (Throwable e) {
            // don't care ... just log and continue
            log.warn("cleanGallery#youtube", e);
        }
    }

    /**
     * Returns an embed link when an id is found; otherwise, including on a parse failure, it
     * returns the input unchanged.
     */
    public static String cleanYoutubeUrl(String url) {
        try {
            URI uri = new URI(url);

            String id = null;
            // The query's v parameter is used only when it appears exactly once.
            if (!StringUtils.isEmpty(uri.getQuery())) {
                List<String> params = HttpUtil.parseQueryString(uri.getQuery()).get("v");
                id = params != null && params.size() == 1 ? params.get(0) : null;
            }
            if (id == null && uri.getPath() != null) {
                // Fallback to the path: "/abc" gives the id "abc", and "/v/abc" gives the segment
                // after "v". Other multi-segment paths give no id.
                String[] parts = uri.getPath().substring(1).split("/");
                if (parts.length == 1) {
                    id = parts[0];
                } else {
                    if (uri.getPath().contains("v/")) {
                        for (int i = 0; i < parts.length; i++) {
                            if ("v".equalsIgnoreCase(parts[i]) && i < parts.length - 1) {
                                id = parts[i + 1];
                                break;
                            }
                        }
                    }
                }
            }

            if (id != null) {
                return "https://www.youtube.com/embed/" + id;
            }
        } catch (Throwable e) {
            // don't care ... just log and continue
            log.warn("cleanGallery#youtube", e);
        }
        return url;
    }

    /**
     * Keeps the last result. Errors are ignored, so get returns null after a failure or before any
     * result arrives.
     */
    public static class ValueCallback<T> implements Callback<T> {
        T val;
        public T get() {
            return val;
        }
        @Override
        public void onResult(T result) {
            this.val = result;
        }

        @Override
        public void onError(Throwable e) {
            // ignore
        }
    }
}
