/*
 * Describes one entry of a Component, bound to JSON by the @JsonProperty keys on its fields.
 * Through secondLevelItems it can hold a nested list of further ComponentItem objects. Accessors
 * store and return values unchanged with no validation, and keys absent from the JSON leave their
 * fields null.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ComponentItem {

    @JsonProperty("cdnUrl")
    private String _cdnUrl;
    @JsonProperty("componentId")
    private String _componentId;
    @JsonProperty("description")
    private String _description;
    @JsonProperty("itemId")
    private String _itemId;
    @JsonProperty("name")
    private String _name;
    @JsonProperty("property1")
    private String _property1;
    @JsonProperty("property2")
    private String _property2;
    /**
     * Because rank is an Integer, a missing value stays null. Nothing in this class sorts items by
     * rank, so any ordering falls to the code that reads the list.
     */
    @JsonProperty("rank")
    private Integer _rank;
    /**
     * The element type is ComponentItem itself, so nesting can go deeper than two levels. Each
     * nested item carries its own secondLevelItems list, which is null when the JSON omits it.
     */
    @JsonProperty("secondLevelItems")
    private ArrayList<ComponentItem> _secondLevelItems;
    @JsonProperty("text")
    private String _text;
    @JsonProperty("url")
    private String _url;
    
    public String getCdnUrl() {
        return _cdnUrl;
    }
    
    public String getComponentId() {
        return _componentId;
    }
    
    public String getDescription() {
        return _description;
    }
    
    public String getItemId() {
        return _itemId;
    }
    
    public String getName() {
        return _name;
    }
    
    public String getProperty1() {
        return _property1;
    }
    
    public String getProperty2() {
        return _property2;
    }
    
    public Integer getRank() {
        return _rank;
    }
    
    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public ArrayList<ComponentItem> getSecondLevelItems() {
        return _secondLevelItems;
    }
    
    public String getText() {
        return _text;
    }
    
    public String getUrl() {
        return _url;
    }
    
    public void setCdnUrl(String cdnUrl) {
        this._cdnUrl = cdnUrl;
    }
    
    public void setComponentId(String componentId) {
        this._componentId = componentId;
    }
    
    public void setDescription(String description) {
        this._description = description;
    }
    
    public void setItemId(String itemId) {
        this._itemId = itemId;
    }
    
    public void setName(String name) {
        this._name = name;
    }
    
    public void setProperty1(String property1) {
        this._property1 = property1;
    }
    
    public void setProperty2(String property2) {
        this._property2 = property2;
    }
    
    public void setRank(Integer rank) {
        this._rank = rank;
    }
    
    public void setSecondLevelItems(ArrayList<ComponentItem> secondLevelItems) {
        this._secondLevelItems = secondLevelItems;
    }
    
    public void setText(String text) {
        this._text = text;
    }
    
    public void setUrl(String url) {
        this._url = url;
    }
}
