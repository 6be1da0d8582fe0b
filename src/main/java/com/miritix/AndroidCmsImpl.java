/*
 * Binds the abstract Cms to Android. It supplies connectivity checks, HTML-to-text conversion, the
 * app's event bus, one shared Jackson mapper, background execution through ThreadPoolManager's
 * pool, and the service's site and endpoint settings. The service cache is the shared no-op cache
 * unless the package-visible cache field is replaced.
 */
package com.miritix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;

import app.EventBus;

import com.miritix.cms.Cms;
import com.miritix.cms.CmsSection;
import com.miritix.rest.Cache;
import com.miritix.rest.CacheNoOp;
import com.careers24.core.App;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

// AndroidCmsImpl is the entry point to bind the CMS in the app. Important to implement
// the Cms abstract Class with the concrete implementation details of our CMS. For example
// all the sites will have different ws endpoints, search filters etc
public class AndroidCmsImpl extends Cms {

    /**
     * Holds the application context, so this object keeps the application alive rather than
     * whichever component was passed in.
     */
    private final Context context;
    Cache cache;
    private final ObjectMapper mapper;

    public AndroidCmsImpl(Context ctx){
        context = ctx.getApplicationContext();
        // Default to no cache
        cache = CacheNoOp.instance;
        // One mapper is built here and handed out by getJsonMapper, so its configuration applies
        // to every caller.
        mapper = new ObjectMapper();
        // Turned off so that JSON fields with no matching Java property are skipped instead of
        // failing the whole parse.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    public CmsSection section(String id){
        return null;
    }

    public boolean isOnline(){
        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network, which the next line reports as offline.
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public String getAppVersionName() {
        return "1.0";
    }

    public String stripHtmlTags(String html){
        // fromHtml parses the markup into styled text, and toString keeps only the characters, so
        // tags are dropped and entities such as &amp; become plain characters.
        return Html.fromHtml(html).toString();
    }

    public EventBus events() {
        return App.events();
    }

    @Override
    public ObjectMapper getJsonMapper() {
        return mapper;
    }

    @Override
    public void runOnBackgroundThread(Runnable job) {
        ThreadPoolManager.exec(job);
    }

    @Override
    public String getSvcUrl() {
        // The system property cms.url, when set, overrides the built-in endpoint.
        return System.getProperty("cms.url", "http://wsmobile.example/");
    }

    @Override
    public String getSiteName() {
        return "careers";
    }

    @Override
    public String getServiceUsername() {
        return "YOUR_SERVICE_USERNAME";
    }

    @Override
    public String getServicePassword() {
        return "YOUR_SERVICE_PASSWORD";
    }

    @Override
    public String getSearchSiteFilter() {
        return null;
    }

    @Override
    public Cache getServiceCache() {
        return cache;
    }
}
