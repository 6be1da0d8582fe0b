/*
 * Wraps one page of entities of type T together with the page number, the page size and the total
 * count across all pages. The list binds to the capitalised JSON key Entities, while the other
 * keys start in lowercase. Because of type erasure, Jackson builds the elements as T only when it
 * is given the full generic type at read time.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class EntityList<T> {

    @JsonProperty("Entities")
    private ArrayList<T> _Entities;
    @JsonProperty("pageNo")
    private Integer _pageNo;
    @JsonProperty("pageSize")
    private Integer _pageSize;
    @JsonProperty("totalEntities")
    private Integer _totalEntities;
    
    public ArrayList<T> getEntities() {
        return _Entities;
    }
    
    public Integer getPageNo() {
        return _pageNo;
    }
    
    public Integer getPageSize() {
        return _pageSize;
    }
    
    public Integer getTotalEntities() {
        return _totalEntities;
    }
    
    public void setEntities(ArrayList<T> Entities) {
        this._Entities = Entities;
    }
    
    public void setPageNo(Integer pageNo) {
        this._pageNo = pageNo;
    }
    
    public void setPageSize(Integer pageSize) {
        this._pageSize = pageSize;
    }
    
    public void setTotalEntities(Integer totalEntities) {
        this._totalEntities = totalEntities;
    }
}
