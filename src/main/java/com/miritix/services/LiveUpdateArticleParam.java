/*
 * Requests one page of live-update posts for an article, naming the article by UUID and the page
 * by number and size under capitalised JSON keys. Nothing here checks that the numbers are
 * positive or that the ID is set, so nulls pass through.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

public class LiveUpdateArticleParam {

    @JsonProperty("ArticleId")
    private UUID _ArticleId;
    @JsonProperty("PageNumber")
    private Integer _PageNumber;
    @JsonProperty("PageSize")
    private Integer _PageSize;
    
    public UUID getArticleId() {
        return _ArticleId;
    }
    
    public Integer getPageNumber() {
        return _PageNumber;
    }
    
    public Integer getPageSize() {
        return _PageSize;
    }
    
    public void setArticleId(UUID ArticleId) {
        this._ArticleId = ArticleId;
    }
    
    public void setPageNumber(Integer PageNumber) {
        this._PageNumber = PageNumber;
    }
    
    public void setPageSize(Integer PageSize) {
        this._PageSize = PageSize;
    }
}
