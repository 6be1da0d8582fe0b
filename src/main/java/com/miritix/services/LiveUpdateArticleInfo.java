/*
 * Holds one post from a live-update feed for an article. Its fields bind to JSON keys that start
 * with a capital letter, such as CmsArticleId and PostedText, exactly as each @JsonProperty names
 * them. It carries the post's text and posting time, a related link, embedded media as HTML or a
 * URL, and small and large CDN image URLs. Accessors store and return values unchanged, and every
 * field stays null when its key is absent.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

public class LiveUpdateArticleInfo {

    /**
     * Jackson reads this from the standard hyphenated UUID text form. A string that is not a valid
     * UUID makes deserialization of the whole object fail.
     */
    @JsonProperty("CmsArticleId")
    private UUID _CmsArticleId;
    @JsonProperty("EmbedHtml")
    private String _EmbedHtml;
    /**
     * EmbedType, EventType and State are raw integer codes with no enum in this class, so their
     * values are not checked when read.
     */
    @JsonProperty("EmbedType")
    private Integer _EmbedType;
    @JsonProperty("EmbedUrl")
    private String _EmbedUrl;
    @JsonProperty("EventType")
    private Integer _EventType;
    @JsonProperty("LargeRepositoryItemCdnUrl")
    private String _LargeRepositoryItemCdnUrl;
    /**
     * PostId is an Integer and stays null if its key is missing.
     */
    @JsonProperty("PostId")
    private Integer _PostId;
    /**
     * PostedOn is kept as the string from the JSON rather than parsed into a date, so any date
     * handling is left to the code that reads it.
     */
    @JsonProperty("PostedOn")
    private String _PostedOn;
    @JsonProperty("PostedText")
    private String _PostedText;
    @JsonProperty("RelatedText")
    private String _RelatedText;
    @JsonProperty("RelatedUrl")
    private String _RelatedUrl;
    @JsonProperty("SmallRepositoryItemCdnUrl")
    private String _SmallRepositoryItemCdnUrl;
    @JsonProperty("State")
    private Integer _State;
    
    public UUID getCmsArticleId() {
        return _CmsArticleId;
    }
    
    public String getEmbedHtml() {
        return _EmbedHtml;
    }
    
    public Integer getEmbedType() {
        return _EmbedType;
    }
    
    public String getEmbedUrl() {
        return _EmbedUrl;
    }
    
    public Integer getEventType() {
        return _EventType;
    }
    
    public String getLargeRepositoryItemCdnUrl() {
        return _LargeRepositoryItemCdnUrl;
    }
    
    public Integer getPostId() {
        return _PostId;
    }
    
    public String getPostedOn() {
        return _PostedOn;
    }
    
    public String getPostedText() {
        return _PostedText;
    }
    
    public String getRelatedText() {
        return _RelatedText;
    }
    
    public String getRelatedUrl() {
        return _RelatedUrl;
    }
    
    public String getSmallRepositoryItemCdnUrl() {
        return _SmallRepositoryItemCdnUrl;
    }
    
    public Integer getState() {
        return _State;
    }
    
    public void setCmsArticleId(UUID CmsArticleId) {
        this._CmsArticleId = CmsArticleId;
    }
    
    public void setEmbedHtml(String EmbedHtml) {
        this._EmbedHtml = EmbedHtml;
    }
    
    public void setEmbedType(Integer EmbedType) {
        this._EmbedType = EmbedType;
    }
    
    public void setEmbedUrl(String EmbedUrl) {
        this._EmbedUrl = EmbedUrl;
    }
    
    public void setEventType(Integer EventType) {
        this._EventType = EventType;
    }
    
    public void setLargeRepositoryItemCdnUrl(String LargeRepositoryItemCdnUrl) {
        this._LargeRepositoryItemCdnUrl = LargeRepositoryItemCdnUrl;
    }
    
    public void setPostId(Integer PostId) {
        this._PostId = PostId;
    }
    
    public void setPostedOn(String PostedOn) {
        this._PostedOn = PostedOn;
    }
    
    public void setPostedText(String PostedText) {
        this._PostedText = PostedText;
    }
    
    public void setRelatedText(String RelatedText) {
        this._RelatedText = RelatedText;
    }
    
    public void setRelatedUrl(String RelatedUrl) {
        this._RelatedUrl = RelatedUrl;
    }
    
    public void setSmallRepositoryItemCdnUrl(String SmallRepositoryItemCdnUrl) {
        this._SmallRepositoryItemCdnUrl = SmallRepositoryItemCdnUrl;
    }
    
    public void setState(Integer State) {
        this._State = State;
    }
}
