/*
 * Handles a videos reply by saving it through VideoScraper and then reporting it to the
 * ApiCallback.
 */
package com.extended.retrofit.scraper;

import com.extended.retrofit.api.ApiCallback;
import com.google.gson.JsonObject;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The answer to a videos request: the video is written into the scrap folder. */
public class VideoCallback implements Callback<JsonObject> {
    private final VideoScraper scraper;
    private final ApiCallback callback;

    public VideoCallback(VideoScraper scraper, ApiCallback callback) {
        this.scraper = scraper;
        this.callback = callback;
    }

    @Override
    public void success(JsonObject response, Response raw) {
        // Any exception from saving, whether a missing field or a JSON or file error, turns into
        // onFailure instead of leaving the request unanswered.
        try {
            scraper.save(response);
            callback.onSuccess(response);
        } catch (Exception e) {
            callback.onFailure();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onFailure();
    }
}
