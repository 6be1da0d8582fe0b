/*
 * Carries a vote option identifier together with demographic filters (date, gender, location,
 * platform and race), all held as plain strings. The demographic keys are capitalised in JSON
 * while voteOptionId is not. Every value passes through its accessor unchanged.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VoteDemographicParam {

    /**
     * Date is kept as raw text with no parsing, so its format is not checked here.
     */
    @JsonProperty("Date")
    private String _Date;
    @JsonProperty("Gender")
    private String _Gender;
    @JsonProperty("Location")
    private String _Location;
    @JsonProperty("Platform")
    private String _Platform;
    @JsonProperty("Race")
    private String _Race;
    @JsonProperty("voteOptionId")
    private String _voteOptionId;
    
    public String getDate() {
        return _Date;
    }
    
    public String getGender() {
        return _Gender;
    }
    
    public String getLocation() {
        return _Location;
    }
    
    public String getPlatform() {
        return _Platform;
    }
    
    public String getRace() {
        return _Race;
    }
    
    public String getVoteOptionId() {
        return _voteOptionId;
    }
    
    public void setDate(String Date) {
        this._Date = Date;
    }
    
    public void setGender(String Gender) {
        this._Gender = Gender;
    }
    
    public void setLocation(String Location) {
        this._Location = Location;
    }
    
    public void setPlatform(String Platform) {
        this._Platform = Platform;
    }
    
    public void setRace(String Race) {
        this._Race = Race;
    }
    
    public void setVoteOptionId(String voteOptionId) {
        this._voteOptionId = voteOptionId;
    }
}
