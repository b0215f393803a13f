/*
 * Turns a YouTube videos reply into a small JSON file, named after the video id, inside the scrap
 * folder under the StorageManager root. One lazily made instance keeps the application context for
 * resolving that folder.
 */
package com.extended.retrofit.scraper;

import android.content.Context;
import com.base.common.StorageManager;
import com.google.gson.JsonObject;
import com.ssa.hsong.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes scraped videos as data.json books into the scrap folder. Its response callback is VideoCallback. */
public class VideoScraper {
    private static VideoScraper instance;
    private final Context context;

    private VideoScraper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VideoScraper getInstance(Context context) {
        if (instance == null) {
            instance = new VideoScraper(context);
        }
        return instance;
    }

    /** Writes the first video of a videos answer as {"youtube_id","title","duration"} into its own file. */
    void save(JsonObject response) throws IOException, JSONException {
        // Only the first item is written; an empty items array throws.
        JsonObject video = response.getAsJsonArray("items").get(0).getAsJsonObject();
        String id = video.get("id").getAsString();
        String book = new JSONObject().put("youtube_id", id)
                .put("title", video.getAsJsonObject("snippet").get("title").getAsString())
                .put("duration", video.getAsJsonObject("contentDetails").get("duration").getAsString()).toString();
        // The folder is not created here, so it must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File folder = new File(StorageManager.getInstance(context).getRootPath(), context.getString(R.string.youtube_data_scrap_folder));
        // A second save of the same id overwrites its file; for example, id abc always goes to
        // abc.json.
        try (FileOutputStream out = new FileOutputStream(new File(folder, id + ".json"))) {
            out.write(book.getBytes(StandardCharsets.UTF_8));
        }
    }
}
