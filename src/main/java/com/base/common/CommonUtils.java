/*
 * Opens Play Store pages in a viewer for this app, a named developer or any package, and draws
 * random display counts.
 */
package com.base.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.util.Random;

public class CommonUtils {
    private static final Random random = new Random();

    public static void rateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    public static void showMoreApps(String developer, Activity activity) {
        // The developer name is URL-encoded so spaces or symbols survive; package names go into
        // the query as given.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(developer))));
    }

    public static void openStorePage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    /** A count shown beside a video, from 1,000 to 100,000. */
    public static int randomNumber() {
        // nextInt(99001) yields 0 to 99000, so the sum spans 1000 to 100000 inclusive.
        return 1000 + random.nextInt(99001);
    }
}
