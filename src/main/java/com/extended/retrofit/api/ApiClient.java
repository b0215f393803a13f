/*
 * Retrofit interface for two YouTube Data API reads; each call runs asynchronously and answers
 * through the given callback.
 */
package com.extended.retrofit.api;

import com.google.gson.JsonObject;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/** The YouTube Data API. The system property api.url, when set, replaces the base URL (the stand-in server). */
public interface ApiClient {

    static ApiClient create(String baseUrl) {
        // The api.url system property, when set, wins over the given base URL; the annotated paths
        // are appended to whichever URL is used.
        return new RestAdapter.Builder().setEndpoint(System.getProperty("api.url", baseUrl)).build().create(ApiClient.class);
    }

    @GET("/videos")
    void getVideo(@Query("id") String id, @Query("part") String part, @Query("key") String key, Callback<JsonObject> callback);

    @GET("/playlistItems")
    void getPlaylist(@Query("part") String part, @Query("maxResults") String maxResults, @Query("playlistId") String playlistId,
                     @Query("key") String key, Callback<JsonObject> callback);
}
