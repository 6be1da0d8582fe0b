/*
 * Holds one comment record as Jackson maps it to and from JSON. Each private field is bound to the
 * JSON key named in its @JsonProperty annotation, which is the field name without the underscore.
 * Replies nest recursively through childComments, so a single deserialized Comment can carry a
 * whole thread, while parentId holds the identifier of the comment it answers. Every member is a
 * plain getter or setter with no validation, so any field stays null when the JSON omits its key.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class Comment {

    @JsonProperty("appName")
    private String _appName;
    @JsonProperty("author")
    private String _author;
    @JsonProperty("body")
    private String _body;
    /**
     * Each element is itself a Comment, so the list can nest to any depth; it is null rather than
     * empty when the JSON has no childComments key.
     */
    @JsonProperty("childComments")
    private ArrayList<Comment> _childComments;
    @JsonProperty("creationDate")
    private String _creationDate;
    /**
     * Counts and codes use Integer rather than int, so a missing or null JSON value stays null
     * instead of becoming zero; callers that unbox these must check for null first.
     */
    @JsonProperty("dislikes")
    private Integer _dislikes;
    @JsonProperty("email")
    private String _email;
    @JsonProperty("id")
    private String _id;
    @JsonProperty("likes")
    private Integer _likes;
    @JsonProperty("parentId")
    private String _parentId;
    @JsonProperty("profilePic")
    private String _profilePic;
    @JsonProperty("profileType")
    private Integer _profileType;
    @JsonProperty("profileUrl")
    private String _profileUrl;
    @JsonProperty("rapUserId")
    private String _rapUserId;
    @JsonProperty("rating")
    private Integer _rating;
    /**
     * Deserialized through CommentSourceType.fromString, which accepts a constant name in any
     * letter case or its numeric code as text, such as "Web" or "2", and throws
     * IllegalArgumentException for anything else.
     */
    @JsonProperty("source")
    private CommentSourceType _source;
    @JsonProperty("status")
    private Integer _status;
    @JsonProperty("token")
    private String _token;
    
    public String getAppName() {
        return _appName;
    }
    
    public String getAuthor() {
        return _author;
    }
    
    public String getBody() {
        return _body;
    }
    
    /**
     * Returns the stored list itself, not a copy, so adding or removing replies through it changes
     * this comment.
     */
    public ArrayList<Comment> getChildComments() {
        return _childComments;
    }
    
    public String getCreationDate() {
        return _creationDate;
    }
    
    public Integer getDislikes() {
        return _dislikes;
    }
    
    public String getEmail() {
        return _email;
    }
    
    public String getId() {
        return _id;
    }
    
    public Integer getLikes() {
        return _likes;
    }
    
    public String getParentId() {
        return _parentId;
    }
    
    public String getProfilePic() {
        return _profilePic;
    }
    
    public Integer getProfileType() {
        return _profileType;
    }
    
    public String getProfileUrl() {
        return _profileUrl;
    }
    
    public String getRapUserId() {
        return _rapUserId;
    }
    
    public Integer getRating() {
        return _rating;
    }
    
    public CommentSourceType getSource() {
        return _source;
    }
    
    public Integer getStatus() {
        return _status;
    }
    
    public String getToken() {
        return _token;
    }
    
    public void setAppName(String appName) {
        this._appName = appName;
    }
    
    public void setAuthor(String author) {
        this._author = author;
    }
    
    public void setBody(String body) {
        this._body = body;
    }
    
    /**
     * The given list is kept as is, with no copy and no null check, so later changes made by the
     * caller show through getChildComments.
     */
    public void setChildComments(ArrayList<Comment> childComments) {
        this._childComments = childComments;
    }
    
    public void setCreationDate(String creationDate) {
        this._creationDate = creationDate;
    }
    
    public void setDislikes(Integer dislikes) {
        this._dislikes = dislikes;
    }
    
    public void setEmail(String email) {
        this._email = email;
    }
    
    public void setId(String id) {
        this._id = id;
    }
    
    public void setLikes(Integer likes) {
        this._likes = likes;
    }
    
    public void setParentId(String parentId) {
        this._parentId = parentId;
    }
    
    public void setProfilePic(String profilePic) {
        this._profilePic = profilePic;
    }
    
    public void setProfileType(Integer profileType) {
        this._profileType = profileType;
    }
    
    public void setProfileUrl(String profileUrl) {
        this._profileUrl = profileUrl;
    }
    
    public void setRapUserId(String rapUserId) {
        this._rapUserId = rapUserId;
    }
    
    public void setRating(Integer rating) {
        this._rating = rating;
    }
    
    public void setSource(CommentSourceType source) {
        this._source = source;
    }
    
    public void setStatus(Integer status) {
        this._status = status;
    }
    
    public void setToken(String token) {
        this._token = token;
    }
}
