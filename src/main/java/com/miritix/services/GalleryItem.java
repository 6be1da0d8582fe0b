/*
 * Holds one gallery entry, bound to JSON through the @JsonProperty keys on its fields: an
 * identifier, a caption, a blurb, an image URL, a thumbnail and a size. Accessors pass values
 * through unchanged.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GalleryItem {

    @JsonProperty("blurb")
    private String _blurb;
    @JsonProperty("caption")
    private String _caption;
    @JsonProperty("id")
    private String _id;
    /**
     * Because size is an Integer wrapper, a missing key leaves it null; this class gives no unit
     * for it.
     */
    @JsonProperty("size")
    private Integer _size;
    @JsonProperty("thumbnail")
    private String _thumbnail;
    @JsonProperty("url")
    private String _url;
    
    public String getBlurb() {
        return _blurb;
    }
    
    public String getCaption() {
        return _caption;
    }
    
    public String getId() {
        return _id;
    }
    
    public Integer getSize() {
        return _size;
    }
    
    public String getThumbnail() {
        return _thumbnail;
    }
    
    public String getUrl() {
        return _url;
    }
    
    public void setBlurb(String blurb) {
        this._blurb = blurb;
    }
    
    public void setCaption(String caption) {
        this._caption = caption;
    }
    
    public void setId(String id) {
        this._id = id;
    }
    
    public void setSize(Integer size) {
        this._size = size;
    }
    
    public void setThumbnail(String thumbnail) {
        this._thumbnail = thumbnail;
    }
    
    public void setUrl(String url) {
        this._url = url;
    }
}
