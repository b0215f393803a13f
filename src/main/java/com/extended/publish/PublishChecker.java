/*
 * Fetches the publish status on a background AsyncTask, from the end_point URL with this package
 * name as the query. The background step parses the whole body as JSON, replaces the stored
 * promoted apps and marks the app published in the run status. onPostExecute then hands the JSON
 * to onSuccess on the main thread, or calls onFailure.
 */
package com.extended.publish;

import android.content.Context;
import android.os.AsyncTask;
import com.extended.retrofit.api.ApiCallback;
import com.extended.retrofit.data.DatabaseHelper;
import com.ssa.hsong.R;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the status server (the setting end_point) whether this app is published and which apps it promotes:
 * {"published":true,"apps":[{"package","name"}]}. It stores both; on failure nothing changes.
 */
public class PublishChecker {
    private final Context context;

    public PublishChecker(Context context) {
        // The background task uses the context after check returns, so only the application
        // context is kept.
        this.context = context.getApplicationContext();
    }

    public void check(ApiCallback callback) {
        new StatusTask(callback).execute(context.getString(R.string.end_point) + "?package=" + context.getPackageName());
    }

    private class StatusTask extends AsyncTask<String, Void, JSONObject> {
        private final ApiCallback callback;

        StatusTask(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        protected JSONObject doInBackground(String... url) {
            try (InputStream in = new URL(url[0]).openStream()) {
                // The \A delimiter makes next return the whole stream as one token.
                JSONObject status = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                JSONArray apps = status.getJSONArray("apps");
                List<String[]> promoted = new ArrayList<>();
                for (int i = 0; i < apps.length(); i++) {
                    promoted.add(new String[]{apps.getJSONObject(i).getString("package"), apps.getJSONObject(i).getString("name")});
                }
                DatabaseHelper helper = new DatabaseHelper(context);
                helper.setGpAds(promoted);
                // A false published flag leaves is_published as it was; this task never clears it.
                if (status.getBoolean("published")) {
                    helper.setRunStatus("is_published", 1);
                }
                return status;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject status) {
            // A null callback is allowed; the check then only updates the database.
            if (callback == null) {
                return;
            }
            if (status != null) {
                callback.onSuccess(status);
            } else {
                callback.onFailure();
            }
        }
    }
}
