/*
 * Groups the per-option VoteItem tallies under the key Items together with the overall
 * TotalVoteCount. The total is read from the JSON, not summed from the items here.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class VoteResult {

    @JsonProperty("Items")
    private ArrayList<VoteItem> _Items;
    @JsonProperty("TotalVoteCount")
    private Integer _TotalVoteCount;
    
    public ArrayList<VoteItem> getItems() {
        return _Items;
    }
    
    public Integer getTotalVoteCount() {
        return _TotalVoteCount;
    }
    
    public void setItems(ArrayList<VoteItem> Items) {
        this._Items = Items;
    }
    
    public void setTotalVoteCount(Integer TotalVoteCount) {
        this._TotalVoteCount = TotalVoteCount;
    }
}
