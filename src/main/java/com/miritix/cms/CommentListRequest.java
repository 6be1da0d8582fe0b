/*
 * Fetches a page of comments, cached under key for maxAge milliseconds. Results reach the callback
 * unchanged, with no cleaning step.
 */
package com.miritix.cms;

import app.Callback;

import com.miritix.rest.Cache;
import com.miritix.rest.Request;
import com.miritix.services.Comment;
import com.miritix.services.EntityList;

public class CommentListRequest extends Request<EntityList<Comment>> {

    public CommentListRequest(Callback<EntityList<Comment>> callback, String key, long maxAge, Cache cache) {
        super(callback, key, maxAge, cache);
    }
}
