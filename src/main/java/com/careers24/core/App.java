package com.careers24.core;

import android.app.Application;

import app.EventBus;

import com.miritix.AndroidCmsImpl;
import com.miritix.cms.Cms;

/**
 * The app's Application: binds the CMS when the app starts.
 */
public class App extends Application {

    private static final EventBus events = new EventBus();

    public static EventBus events() {
        return events;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Cms.setInstance(new AndroidCmsImpl(this));
    }
}
