/*
 * Wraps one page of items of type T under the JSON key Items, with TotalUnPaged giving the count
 * before paging. Jackson builds the elements as T only when it is given the full generic type.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class PagedList<T> {

    @JsonProperty("Items")
    private ArrayList<T> _Items;
    @JsonProperty("TotalUnPaged")
    private Integer _TotalUnPaged;
    
    public ArrayList<T> getItems() {
        return _Items;
    }
    
    public Integer getTotalUnPaged() {
        return _TotalUnPaged;
    }
    
    public void setItems(ArrayList<T> Items) {
        this._Items = Items;
    }
    
    public void setTotalUnPaged(Integer TotalUnPaged) {
        this._TotalUnPaged = TotalUnPaged;
    }
}
