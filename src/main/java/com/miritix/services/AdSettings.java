package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Ad settings of an article. dfpZone is the ad zone, a path such as "news/world".
 */
public class AdSettings {

    @JsonProperty("dfpZone")
    private String _dfpZone;
    
    public String getDfpZone() {
        return _dfpZone;
    }
    
    public void setDfpZone(String dfpZone) {
        this._dfpZone = dfpZone;
    }
}
