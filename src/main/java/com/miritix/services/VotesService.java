/*
 * Retrofit interface for Votes.svc, answering a vote's options asynchronously as one VoteResult.
 */
package com.miritix.services;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Votes.svc.
 */
public interface VotesService {

    @GET("/GetVoteOptions/{voteId}")
    void GetVoteOptions(@Path("voteId") String voteId, Callback<VoteResult> callback);
}
