/*
 * Reaches Votes.svc through the shared Cms. voteSvc asks cms.svc for the proxy on each call, and
 * getVoteOptions passes a keyless Request, so vote answers skip the cache.
 */
package com.miritix.cms;

import app.Callback;

import com.miritix.rest.Request;
import com.miritix.services.VoteResult;
import com.miritix.services.VotesService;

public class VoteService {

    private Cms cms;

    public VoteService(Cms cms) {
        this.cms = cms;
    }

    public VotesService voteSvc() {
        return cms.svc("Votes.svc", VotesService.class);
    }

    public void getVoteOptions(String voteId, Callback<VoteResult> callback) {
        voteSvc().GetVoteOptions(voteId, new Request<VoteResult>(callback));
    }
}
