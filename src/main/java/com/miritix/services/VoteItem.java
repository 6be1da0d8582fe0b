/*
 * Holds the tally for one vote option: its UUID, title, vote count and percentage, under
 * capitalised JSON keys. Both the count and the percentage come from the JSON, and nothing here
 * derives the percentage from the count or from a total.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

public class VoteItem {

    @JsonProperty("CmsArticleVoteOptionId")
    private UUID _CmsArticleVoteOptionId;
    @JsonProperty("Title")
    private String _Title;
    @JsonProperty("VoteCount")
    private Integer _VoteCount;
    /**
     * Because this is a Double wrapper, it stays null when the JSON omits VotePercentage.
     */
    @JsonProperty("VotePercentage")
    private Double _VotePercentage;
    
    public UUID getCmsArticleVoteOptionId() {
        return _CmsArticleVoteOptionId;
    }
    
    public String getTitle() {
        return _Title;
    }
    
    public Integer getVoteCount() {
        return _VoteCount;
    }
    
    public Double getVotePercentage() {
        return _VotePercentage;
    }
    
    public void setCmsArticleVoteOptionId(UUID CmsArticleVoteOptionId) {
        this._CmsArticleVoteOptionId = CmsArticleVoteOptionId;
    }
    
    public void setTitle(String Title) {
        this._Title = Title;
    }
    
    public void setVoteCount(Integer VoteCount) {
        this._VoteCount = VoteCount;
    }
    
    public void setVotePercentage(Double VotePercentage) {
        this._VotePercentage = VotePercentage;
    }
}
