package com.miritix.rest;

/**
 * Given instead of a service call when the device has no network.
 */
public class OfflineError extends Exception {

    public OfflineError() {
        super("offline");
    }
}
