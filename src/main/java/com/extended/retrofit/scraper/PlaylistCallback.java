/*
 * Handles a playlistItems reply by appending its video ids to PlaylistScraper.videoIds and then
 * reporting the playlist id to the ApiCallback. A failed request only calls onFailure.
 */
package com.extended.retrofit.scraper;

import com.extended.retrofit.api.ApiCallback;
import com.google.gson.JsonObject;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The answer to a playlistItems request (part, maxResults, playlist id, key): its video ids go into videoIds. */
public class PlaylistCallback implements Callback<JsonObject> {
    private final PlaylistScraper scraper;
    private final ApiCallback callback;
    private final String[] request;

    public PlaylistCallback(PlaylistScraper scraper, ApiCallback callback, String[] request) {
        this.scraper = scraper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void success(JsonObject response, Response raw) {
        scraper.collect(response);
        // request follows getPlaylist's argument order, so index 2 is the playlist id.
        callback.onSuccess(request[2]);
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onFailure();
    }
}
