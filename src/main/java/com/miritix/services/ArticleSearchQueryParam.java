package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Request body of an article search. The keys are PascalCase. SiteName is null, so every site is
 * searched, unless it is set.
 */
public class ArticleSearchQueryParam {

    @JsonProperty("FilterCriteria")
    private ArrayList<String> _FilterCriteria;
    @JsonProperty("PageNumber")
    private Integer _PageNumber;
    @JsonProperty("PageSize")
    private Integer _PageSize;
    @JsonProperty("SearchTerm")
    private String _SearchTerm;
    @JsonProperty("SiteName")
    private String _SiteName;
    
    public void setFilterCriteria(ArrayList<String> FilterCriteria) {
        this._FilterCriteria = FilterCriteria;
    }
    
    public void setPageNumber(Integer PageNumber) {
        this._PageNumber = PageNumber;
    }
    
    public void setPageSize(Integer PageSize) {
        this._PageSize = PageSize;
    }
    
    public void setSearchTerm(String SearchTerm) {
        this._SearchTerm = SearchTerm;
    }
    
    public void setSiteName(String SiteName) {
        this._SiteName = SiteName;
    }
}
