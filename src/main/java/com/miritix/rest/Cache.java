package com.miritix.rest;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Response cache of the rest services. Entries are stored with a maximum age in milliseconds; get
 * finds only entries younger than that, getNoExpire finds them whatever their age.
 */
public interface Cache {

    String key(Object... parts);

    <T> T get(String key, TypeReference<T> type);

    <T> T get(String key, Class<T> type);

    /**
     * Reads the entry as type when that is given, else as typeRef; defaultValue when there is none.
     */
    <T> T getNoExpire(String key, Class<T> type, T defaultValue, TypeReference<T> typeRef);

    void add(String key, Object value, long maxAge);

    boolean exists(String key);

    void remove(String key);
}
