/*
 * Fetches a page of gallery items and cleans each one with ArticleService.cleanGalleryItem before
 * the base Request caches the page and answers the callback.
 */
package com.miritix.cms;

import app.Callback;

import com.miritix.rest.Cache;
import com.miritix.rest.Request;
import com.miritix.services.EntityList;
import com.miritix.services.GalleryItem;

import retrofit.client.Response;

public class GalleryRequest extends Request<EntityList<GalleryItem>> {

    public GalleryRequest(Callback<EntityList<GalleryItem>> callback, String key, long maxAge, Cache cache) {
        super(callback, key, maxAge, cache);
    }

    @Override
    public void success(EntityList<GalleryItem> result, Response response) {
        // getEntities must not be null here. An empty page passes straight through.
        for (GalleryItem item : result.getEntities()) {
            ArticleService.cleanGalleryItem(item);
        }
        super.success(result, response);
    }
}
