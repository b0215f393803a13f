/*
 * Keeps one process-wide instance that decides the base folder for app files. AppDirectory and
 * VideoScraper build their paths from getRootPath, so changing enabled moves where later files go.
 */
package com.base.common;

import android.content.Context;
import android.os.Environment;

/** The folder the app keeps its files in: external storage when enabled, else the app's own files folder. */
public class StorageManager {
    private static StorageManager instance;
    private final Context context;
    private boolean enabled;

    private StorageManager(Context context) {
        // Holding the application context keeps the singleton from pinning an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized StorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new StorageManager(context);
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getRootPath() {
        return (enabled ? Environment.getExternalStorageDirectory() : context.getFilesDir()).getPath();
    }
}
