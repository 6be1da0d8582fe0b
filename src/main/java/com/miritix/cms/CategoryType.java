/*
 * Names the four sources that ArticleService.getArticles dispatches on, and parses them from JSON
 * without regard to case.
 */
package com.miritix.cms;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.HashMap;
import java.util.Map;

public enum CategoryType {
    Article, Multimedia, Search, KeywordSearch;

    /**
     * Maps each lowercased constant name to its constant, filled once when the class loads.
     */
    static Map<String, CategoryType> types = new HashMap<String, CategoryType>();

    static {
        for (CategoryType type : CategoryType.values()) {
            types.put(type.toString().toLowerCase(), type);
        }
    }
    /**
     * "search" and "SEARCH" both give Search. Unknown names give null, and a null v throws.
     */
    @JsonCreator
    public static CategoryType forValue(String v) {
        return types.get(v.toLowerCase());
    }
}
