package com.miritix.cms;

/**
 * The ad shown at the top of a category: the synopsis and url of the first article of its ad url.
 */
public class CmsFeaturedAd {
    public String text;
    public String url;
}
