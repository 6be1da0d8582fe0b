/*
 * Describes one content category as a bean that Jackson can populate, holding its URL, ad zone,
 * breadcrumb, type and page size. Articles are fetched by passing the type and a URL derived from
 * url (plus breadcrumb for multimedia) to the static Cms.getArticles. Section and featured ad are
 * runtime-only fields excluded from JSON: the section is resolved through the registered Cms on
 * first access, and the featured ad is fetched from featureAdUrl and then kept.
 */
package com.miritix.cms;

import app.Callback;
import app.StringUtils;

import com.miritix.services.Article;
import com.miritix.services.EntityList;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class CmsCategory {

    public static final int PAGE_SIZE = 10;
    String name;
    private String adZone;

    private String breadcrumb;
    private String featureAdUrl;

    private String id;


    private String sectionId;
    private String url;
    private CategoryType type = CategoryType.Article;

    @JsonIgnore
    private transient CmsFeaturedAd featuredAd;
    /**
     * 10 * 60 * 1000 = 600,000 ms between featured-ad fetch attempts.
     */
    private static final long FEATURE_AD_UPDATE_TIME = 10 * 60 * 1000;  //10 min
    @JsonIgnore
    @Deprecated
    private transient long featuredAdLastCheck = 0;

    /**
     * Fills adZone from url only while adZone is empty, so an explicit setAdZone wins whether it
     * is called before or after setUrl.
     */
    public void setUrl(String url) {
        this.url = url;
        if (StringUtils.isEmpty(adZone))
            adZone = url;
    }

    @JsonIgnore
    private transient CmsSection section;

    /**
     * Looked up through Cms.instance() when sectionId is non-empty and then cached; a null result
     * is retried on the next call.
     */
    @JsonIgnore
    public CmsSection getSection() {
        if (section == null && StringUtils.isNotEmpty(getSectionId()))
            section = Cms.instance().section(getSectionId());
        return section;
    }

    /**
     * Keeps sectionId in step with the section; a null section leaves sectionId as it was.
     */
    @JsonIgnore
    public void setSection(CmsSection section) {
        this.section = section;
        if (section != null) sectionId = section.getId();
    }

	/**
	 * Once an ad has been fetched it is returned at once. Otherwise a fetch starts only when
	 * featureAdUrl is non-empty and 600,000 ms have passed since the last attempt; the timestamp
	 * is set before the request, so a failed fetch also waits out the interval, and calls inside
	 * that window return without invoking cb.
	 */
	@Deprecated
	public void getFeaturedAd(final Callback<CmsFeaturedAd> cb) {
        if (featuredAd != null) {
            cb.onResult(featuredAd);
        } else {
            if (!StringUtils.isEmpty(featureAdUrl) && System.currentTimeMillis() - featuredAdLastCheck >= FEATURE_AD_UPDATE_TIME) {
                featuredAdLastCheck = System.currentTimeMillis();
				Cms.getFeaturedAd(featureAdUrl, new Callback<CmsFeaturedAd>() {

					@Override
					public void onResult(CmsFeaturedAd result) {
						featuredAd = result;
                        cb.onResult(result);
					}

					@Override
					public void onError(Throwable error) {
                        cb.onError(error);
					}
				});
			}
		}
	}

    int maxPages = 0;

    public void getArticles(int maxPages, boolean includeArticleDetail,
                            Callback<EntityList<Article>> callback) {
        getArticles(maxPages, getPageSize(), includeArticleDetail, callback);
    }

    /**
     * maxPages is passed to Cms.getArticles as the page number, and this.maxPages only grows.
     */
    public void getArticles(int maxPages, int pageSize, boolean includeArticleDetail,
                            Callback<EntityList<Article>> callback) {
        if (maxPages > this.maxPages) this.maxPages = maxPages;
        Cms.getArticles(type, getCmsUrl(), maxPages, pageSize, includeArticleDetail,
                callback);
    }


	/**
	 * For Multimedia, url 'x' with breadcrumb 'y' becomes 'x?breadcrumb=y', appended without
	 * encoding; other types use url unchanged.
	 */
	private String getCmsUrl() {
        if (type == CategoryType.Multimedia)
            return getUrl() + "?breadcrumb=" + getBreadcrumb();

		return getUrl();
	}

    public String getAdZone() {
        return adZone;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getFeatureAdUrl() {
        return featureAdUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Starts at PAGE_SIZE (10) and is used by the getArticles overload that takes no page size.
     */
    private int pageSize = PAGE_SIZE;

    public int getPageSize() {
		return pageSize;
	}

    public String getSectionId() {
        return sectionId;
    }

    public CategoryType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAdZone(String adZone) {
        this.adZone = adZone;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setFeatureAdUrl(String featureAdUrl) {
        this.featureAdUrl = featureAdUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(CategoryType type) {
        this.type = type;
    }

}
