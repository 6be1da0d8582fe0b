/*
 * Holds a summary of one related article, bound to lowercase JSON keys through @JsonProperty: an
 * identifier, title, synopsis, site name, thumbnail URL and published date. The identifier and the
 * date stay strings as received, and nothing here parses them.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RelatedArticle {

    @JsonProperty("articleId")
    private String _articleId;
    @JsonProperty("publishedDate")
    private String _publishedDate;
    @JsonProperty("siteName")
    private String _siteName;
    @JsonProperty("synopsis")
    private String _synopsis;
    /**
     * The JSON key is thumbnailURL with URL in capitals, so a payload spelled thumbnailUrl does
     * not bind to this field.
     */
    @JsonProperty("thumbnailURL")
    private String _thumbnailURL;
    @JsonProperty("title")
    private String _title;
    /**
     * type is a raw Integer code, null when absent, and this class maps it to no named values.
     */
    @JsonProperty("type")
    private Integer _type;
    
    public String getArticleId() {
        return _articleId;
    }
    
    public String getPublishedDate() {
        return _publishedDate;
    }
    
    public String getSiteName() {
        return _siteName;
    }
    
    public String getSynopsis() {
        return _synopsis;
    }
    
    public String getThumbnailURL() {
        return _thumbnailURL;
    }
    
    public String getTitle() {
        return _title;
    }
    
    public Integer getType() {
        return _type;
    }
    
    public void setArticleId(String articleId) {
        this._articleId = articleId;
    }
    
    public void setPublishedDate(String publishedDate) {
        this._publishedDate = publishedDate;
    }
    
    public void setSiteName(String siteName) {
        this._siteName = siteName;
    }
    
    public void setSynopsis(String synopsis) {
        this._synopsis = synopsis;
    }
    
    public void setThumbnailURL(String thumbnailURL) {
        this._thumbnailURL = thumbnailURL;
    }
    
    public void setTitle(String title) {
        this._title = title;
    }
    
    public void setType(Integer type) {
        this._type = type;
    }
}
