package android.support.v4.content;

import android.content.Context;

/** Stand-in for the support library's ContextCompat: the framework's colour lookup. */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        // No fallback before API 23, unlike ContextCompat.
        return context.getColor(id);
    }
}
