package com.miritix.cms;

/**
 * A section of the app that categories belong to, found by id through Cms.section.
 */
public class CmsSection {

    private String id;

    public String getId() {
        return id;
    }
}
