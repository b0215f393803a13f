/*
 * Returns a named folder under the StorageManager root, creating missing parents; mkdirs' result
 * is not checked.
 */
package com.base.util;

import android.content.Context;
import com.base.common.StorageManager;
import java.io.File;

public class AppDirectory {
    public static File create(Context context, String name) {
        File directory = new File(StorageManager.getInstance(context).getRootPath(), name);
        directory.mkdirs();
        return directory;
    }
}
