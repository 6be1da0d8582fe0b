/*
 * Holds a named group of ComponentItem entries together with a site ID, bound to JSON through the
 * @JsonProperty keys on its fields. Accessors pass values through unchanged, and getItems returns
 * the stored list itself rather than a copy.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class Component {

    @JsonProperty("items")
    private ArrayList<ComponentItem> _items;
    @JsonProperty("name")
    private String _name;
    @JsonProperty("siteId")
    private Integer _siteId;
    
    public ArrayList<ComponentItem> getItems() {
        return _items;
    }
    
    public String getName() {
        return _name;
    }
    
    public Integer getSiteId() {
        return _siteId;
    }
    
    public void setItems(ArrayList<ComponentItem> items) {
        this._items = items;
    }
    
    public void setName(String name) {
        this._name = name;
    }
    
    public void setSiteId(Integer siteId) {
        this._siteId = siteId;
    }
}
