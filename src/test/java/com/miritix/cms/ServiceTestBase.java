/*
 * Provides the base for tests that call the real CMS services. Before each test it starts a
 * MockWebServer and publishes its address in the cms.url system property, and after each test it
 * clears the property and shuts the server down. Helpers queue JSON replies, take recorded
 * requests, simulate having no network and wait for a callback's answer.
 */
package com.miritix.cms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.Callback;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host creates the real App, which binds AndroidCmsImpl; cms.url points it at a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {

    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Services are pointed at this server through this property; clearing it afterwards keeps
        // one test's port from leaking into the next.
        System.setProperty("cms.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("cms.url");
        server.shutdown();
    }

    protected void enqueue(String json) {
        // The JSON content type lets the converter decode the body; single quotes are swapped so
        // tests can write JSON inline.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json.replace('\'', '"')));
    }

    protected RecordedRequest taken() throws InterruptedException {
        // takeRequest blocks until a request arrives, so calling this when no request was sent
        // would hang.
        return server.takeRequest();
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info is what the offline check sees as having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Records the answer; Retrofit hands it over on the main looper, which await idles.
     */
    protected static class Answer<T> implements Callback<T> {
        public T result;
        public Throwable error;
        /**
         * Set by either callback; await polls it.
         */
        public boolean done;

        @Override
        public void onResult(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            done = true;
        }

        public Answer<T> await() throws InterruptedException {
            // The wait is limited to 10 seconds. Each pass idles the main looper to run posted
            // callbacks and sleeps briefly so network threads can progress; if neither callback
            // fires, the test fails with "no answer".
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertTrue("no answer", done);
            return this;
        }
    }
}
