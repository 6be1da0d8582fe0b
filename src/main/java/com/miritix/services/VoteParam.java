/*
 * Carries a single vote option identifier under the JSON key voteOptionId, passed through its
 * accessors unchanged.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VoteParam {

    @JsonProperty("voteOptionId")
    private String _voteOptionId;
    
    public String getVoteOptionId() {
        return _voteOptionId;
    }
    
    public void setVoteOptionId(String voteOptionId) {
        this._voteOptionId = voteOptionId;
    }
}
