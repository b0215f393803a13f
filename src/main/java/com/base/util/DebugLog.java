/*
 * Writes a debug log line tagged with the source object's simple class name.
 */
package com.base.util;

import android.util.Log;

public class DebugLog {
    public static void log(Object source, String message) {
        Log.d(source.getClass().getSimpleName(), message);
    }
}
