/*
 * Jackson fills each underscore-prefixed field from the JSON property named in its @JsonProperty,
 * so the JSON names carry no underscore. The getters read every field back. Only adSettings,
 * synopsis and title have setters, so those three are the only ones code can replace after
 * reading.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

/**
 * One article of a list or a single fetch. type is the CMS's numeric type code, 0 when absent.
 * extendedProperties holds the CMS's free-form properties, such as "Live" and "path".
 */
public class Article {

    @JsonProperty("adSettings")
    private AdSettings _adSettings;
    @JsonProperty("articleId")
    private String _articleId;
    @JsonProperty("articleURL")
    private String _articleURL;
    @JsonProperty("categoryBreadCrumb")
    private String _categoryBreadCrumb;
    /**
     * Null when the JSON has no extendedProperties, so readers must check before looking up keys
     * such as "Live".
     */
    @JsonProperty("extendedProperties")
    private HashMap<String, Object> _extendedProperties;
    /**
     * Integer rather than int, so a missing siteId stays null, whereas a missing type reads as 0.
     */
    @JsonProperty("siteId")
    private Integer _siteId;
    @JsonProperty("synopsis")
    private String _synopsis;
    @JsonProperty("title")
    private String _title;
    @JsonProperty("type")
    private int _type;
    
    public AdSettings getAdSettings() {
        return _adSettings;
    }
    
    public String getArticleId() {
        return _articleId;
    }
    
    public String getArticleURL() {
        return _articleURL;
    }
    
    public String getCategoryBreadCrumb() {
        return _categoryBreadCrumb;
    }
    
    public HashMap<String, Object> getExtendedProperties() {
        return _extendedProperties;
    }
    
    public Integer getSiteId() {
        return _siteId;
    }
    
    public String getSynopsis() {
        return _synopsis;
    }
    
    public String getTitle() {
        return _title;
    }
    
    public int getType() {
        return _type;
    }
    
    public void setAdSettings(AdSettings adSettings) {
        this._adSettings = adSettings;
    }
    
    public void setSynopsis(String synopsis) {
        this._synopsis = synopsis;
    }
    
    public void setTitle(String title) {
        this._title = title;
    }
}
