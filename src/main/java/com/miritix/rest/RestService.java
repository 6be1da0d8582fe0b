package com.miritix.rest;

import app.Callback;

import com.fasterxml.jackson.core.type.TypeReference;

public abstract class RestService {

    protected Cache cache = CacheNoOp.instance;

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public abstract boolean isOnline();

    public String cacheKey(Object... parts) {
        return cache.key(parts);
    }

    /**
     * True when the callback has been answered here: with a cached value younger than its max age
     * (read only when useCache is set), or, offline, with a cached value of any age or an
     * OfflineError. False when the service must be asked.
     */
    protected <T> boolean tryGet(String key, boolean useCache, Callback<T> callback, TypeReference<T> type) {
        T value = useCache ? cache.get(key, type) : null;
        if (value != null) return answer(value, callback);
        if (isOnline()) return false;
        return answer(cache.getNoExpire(key, null, null, type), callback);
    }

    protected <T> boolean tryGet(String key, boolean useCache, Callback<T> callback, Class<T> type) {
        T value = useCache ? cache.get(key, type) : null;
        if (value != null) return answer(value, callback);
        if (isOnline()) return false;
        return answer(cache.getNoExpire(key, type, null, null), callback);
    }

    /**
     * A value answers the callback; none, which happens only offline, answers OfflineError.
     */
    private <T> boolean answer(T value, Callback<T> callback) {
        if (value != null) callback.onResult(value);
        else callback.onError(new OfflineError());
        return true;
    }
}
