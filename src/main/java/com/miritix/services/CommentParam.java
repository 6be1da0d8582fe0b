/*
 * Carries the request fields for a comment operation: identifiers, an action name, a site, a
 * breadcrumb, a token and a flag. Each private field is bound by @JsonProperty to the JSON key of
 * the same name without the underscore. There is no comment text here, and every accessor stores
 * or returns its value unchanged with no checks.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CommentParam {

    @JsonProperty("action")
    private String _action;
    @JsonProperty("breadCrumb")
    private String _breadCrumb;
    /**
     * The JSON key is the all-lowercase decrementlikes, so a payload spelled decrementLikes does
     * not bind here. It is a Boolean wrapper, so an absent key leaves it null rather than false.
     */
    @JsonProperty("decrementlikes")
    private Boolean _decrementlikes;
    @JsonProperty("id")
    private String _id;
    @JsonProperty("parentId")
    private String _parentId;
    @JsonProperty("rapUserId")
    private String _rapUserId;
    @JsonProperty("site")
    private String _site;
    @JsonProperty("token")
    private String _token;
    
    public String getAction() {
        return _action;
    }
    
    public String getBreadCrumb() {
        return _breadCrumb;
    }
    
    public Boolean getDecrementlikes() {
        return _decrementlikes;
    }
    
    public String getId() {
        return _id;
    }
    
    public String getParentId() {
        return _parentId;
    }
    
    public String getRapUserId() {
        return _rapUserId;
    }
    
    public String getSite() {
        return _site;
    }
    
    public String getToken() {
        return _token;
    }
    
    public void setAction(String action) {
        this._action = action;
    }
    
    public void setBreadCrumb(String breadCrumb) {
        this._breadCrumb = breadCrumb;
    }
    
    public void setDecrementlikes(Boolean decrementlikes) {
        this._decrementlikes = decrementlikes;
    }
    
    public void setId(String id) {
        this._id = id;
    }
    
    public void setParentId(String parentId) {
        this._parentId = parentId;
    }
    
    public void setRapUserId(String rapUserId) {
        this._rapUserId = rapUserId;
    }
    
    public void setSite(String site) {
        this._site = site;
    }
    
    public void setToken(String token) {
        this._token = token;
    }
}
