/*
 * Holds one eagerly made instance and a shared static list of video ids.
 */
package com.extended.retrofit.scraper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Collects the video ids of playlists. Its response callback is PlaylistCallback. */
public class PlaylistScraper {
    private static final PlaylistScraper instance = new PlaylistScraper();
    public static List<String> videoIds = new ArrayList<>();

    public static PlaylistScraper getInstance() {
        return instance;
    }

    void collect(JsonObject response) {
        // Reads items[].snippet.resourceId.videoId. collect only appends, so ids from several
        // playlists build up in reply order.
        for (JsonElement item : response.getAsJsonArray("items")) {
            videoIds.add(item.getAsJsonObject().getAsJsonObject("snippet").getAsJsonObject("resourceId").get("videoId").getAsString());
        }
    }
}
