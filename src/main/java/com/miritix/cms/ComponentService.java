/*
 * Fetches CMS components through a REST proxy built by the owning Cms, from either the live or the
 * preview endpoint. getComponent first asks the inherited tryGet for a cached copy and, failing
 * that, issues the call with a Request that wraps the callback and the cache settings.
 */
package com.miritix.cms;

import app.Callback;

import com.miritix.rest.Request;
import com.miritix.rest.RestService;
import com.miritix.services.Component;
import com.miritix.services.ComponentsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComponentService extends RestService {

    /**
     * 1000 * 60 * 24 = 1,440,000 ms, which is 24 minutes.
     */
    private final long             COMPONENT_CACHE_TIME = 1000 * 60 * 24;
    private Cms cms;

    private static final Logger log = LoggerFactory.getLogger(ComponentService.class);

    public ComponentService(Cms cms) {
        this.cms = cms;
    }

    /**
     * Creates a new proxy on each call through Cms.svc.
     */
    public ComponentsService componentSvc() {
        return cms.svc("Components.svc", ComponentsService.class);
    }

    public void getComponent(String id, final Callback<Component> callback) {
        getComponent(id, callback, false, false);
    }

    /**
     * The key is built from 'component', the id and the preview flag, so preview and live copies
     * get separate keys. If tryGet reports a hit the method returns without a network call; the
     * Request receives the key only when useCache is set.
     */
    public void getComponent(final String id, final Callback<Component> callback, boolean preview, boolean useCache) {
        String cacheKey = cacheKey("component", id, preview);
        log.info("getComponent {} useCache:{}", cacheKey, useCache);

        if (tryGet(cacheKey, useCache, callback, Component.class)) {
            return;
        }

        Request<Component> request = new Request<Component>(callback, useCache ? cacheKey : null, COMPONENT_CACHE_TIME, cache);
        if (preview) componentSvc().GetPreviewComponent(id, request);
        else componentSvc().GetLiveComponent(id, request);
    }

    @Override
    public boolean isOnline() {
        return cms.isOnline();
    }
}
