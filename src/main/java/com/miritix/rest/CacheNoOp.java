package com.miritix.rest;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * The cache that stores nothing and finds nothing.
 */
public class CacheNoOp implements Cache {

    public static final CacheNoOp instance = new CacheNoOp();

    /**
     * The parts joined with ":", so keys stay distinct even though nothing is kept under them.
     */
    @Override
    public String key(Object... parts) {
        StringBuilder key = new StringBuilder();
        for (Object part : parts) {
            if (key.length() > 0) key.append(':');
            key.append(part);
        }
        return key.toString();
    }

    @Override
    public <T> T get(String key, TypeReference<T> type) {
        return null;
    }

    @Override
    public <T> T get(String key, Class<T> type) {
        return null;
    }

    @Override
    public <T> T getNoExpire(String key, Class<T> type, T defaultValue, TypeReference<T> typeRef) {
        return defaultValue;
    }

    @Override
    public void add(String key, Object value, long maxAge) {
    }

    @Override
    public boolean exists(String key) {
        return false;
    }

    @Override
    public void remove(String key) {
    }
}
