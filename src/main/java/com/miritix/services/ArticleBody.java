package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body text of an article, fetched apart from the article.
 */
public class ArticleBody {

    @JsonProperty("body")
    private String _body;
    
    public String getBody() {
        return _body;
    }
}
