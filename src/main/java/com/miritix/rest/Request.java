package com.miritix.rest;

import app.Callback;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Passes a service answer on to the app's callback, storing it in the cache first when a key is
 * given.
 */
public class Request<T> implements retrofit.Callback<T> {

    protected final Callback<T> callback;
    protected final String key;
    protected final long maxAge;
    protected final Cache cache;

    public Request(Callback<T> callback) {
        this(callback, null, 0, null);
    }

    public Request(Callback<T> callback, String key, long maxAge, Cache cache) {
        this.callback = callback;
        this.key = key;
        this.maxAge = maxAge;
        this.cache = cache;
    }

    /**
     * response is null when the result did not come from an HTTP answer.
     */
    @Override
    public void success(T result, Response response) {
        if (key != null) addToCache(result);
        callback.onResult(result);
    }

    protected void addToCache(T result) {
        cache.add(key, result, maxAge);
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onError(error);
    }
}
