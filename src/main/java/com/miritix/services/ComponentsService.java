package com.miritix.services;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Components.svc: the live version of a component, or its preview.
 */
public interface ComponentsService {

    @GET("/GetLiveComponent/{id}")
    void GetLiveComponent(@Path("id") String id, Callback<Component> callback);

    @GET("/GetPreviewComponent/{id}")
    void GetPreviewComponent(@Path("id") String id, Callback<Component> callback);
}
