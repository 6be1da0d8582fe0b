/*
 * Cms for tests that answers every platform question with fixed in-memory values and runs
 * background work on the caller's thread. It supplies fixed credentials and version for the
 * headers built in Cms, a CacheNoOp cache, an HTML stripper that returns its input, and a sections
 * map that callers fill so CmsCategory.getSection can resolve ids. Register it with
 * Cms.setInstance before using the static Cms helpers.
 */
package com.miritix.cms;

import app.EventBus;

import com.miritix.rest.Cache;
import com.miritix.rest.CacheNoOp;
import com.miritix.rest.support.CsDictionaryDeserializer;
import com.miritix.rest.support.CsDictionarySerializer;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.HashMap;
import java.util.Map;

public class TestCmsImpl extends Cms {

    ObjectMapper mapper;

    @Override
    public EventBus events() {
        return bus;
    }

    @Override
    public String getAppVersionName() {
        return "123";
    }

    /**
     * Built on first call and reused; HashMap values go through CsDictionaryDeserializer and
     * CsDictionarySerializer, unknown JSON properties are ignored, and enums are read and written
     * through toString.
     */
    @Override
    public ObjectMapper getJsonMapper() {
        if (mapper == null) {
            SimpleModule module = new SimpleModule().addDeserializer(HashMap.class, new CsDictionaryDeserializer()).addSerializer(HashMap.class, new CsDictionarySerializer());
            mapper = new ObjectMapper().registerModule(module).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, true)
                    .configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true);
        }
        return mapper;
    }

    @Override
    public String getSearchSiteFilter() {        
        return "";
    }

    Cache cache = CacheNoOp.instance;

    @Override
    public Cache getServiceCache() {
        return cache;
    }

    @Override
    public String getServicePassword() {
        return "SERVICE_PASSWORD_PLACEHOLDER";
    }

    @Override
    public String getServiceUsername() {
        return "Android_Test";
    }

    @Override
    public String getSiteName() {
        return "News";
    }

    @Override
    public String getSvcUrl() {
        return "http://cms-service.example/";
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    /**
     * Returns its input, so Cms.stripHtml leaves text unchanged here.
     */
    @Override
    public String stripHtmlTags(final String html) {
        return html;
    }

    /**
     * Runs inline, so the work completes before this method returns.
     */
    @Override
    public void runOnBackgroundThread(Runnable runnable) {
        runnable.run();
    }

    /**
     * Returns null for any id not put into sections.
     */
    @Override
	public CmsSection section(String id) {
		return sections.get(id);
	}

    public Map<String, CmsSection> sections = new HashMap<String, CmsSection>();

    EventBus bus = new EventBus();
}
