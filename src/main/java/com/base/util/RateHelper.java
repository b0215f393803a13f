/*
 * Counts launches and remembers the first start in default shared preferences. onStart must run on
 * each launch, and init must supply the thresholds before showRateDialogIfNeeded reads them. Rate
 * or No, thanks sets rate_answered, which stops the dialog for good, while Later saves nothing, so
 * the dialog may return.
 */
package com.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.base.common.CommonUtils;

/** Asks for a rating once the app was first launched long enough ago and launched often enough. */
public class RateHelper {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static Config config;

    public static void init(Config config) {
        RateHelper.config = config;
    }

    public static void onStart(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Writes back the stored install date when there is one, so the date takes the current
        // time only on the first start.
        preferences.edit().putLong("rate_install_date", preferences.getLong("rate_install_date", System.currentTimeMillis()))
                .putInt("rate_launch_times", preferences.getInt("rate_launch_times", 0) + 1).apply();
    }

    public static void showRateDialogIfNeeded(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Example with installDays 3 and launchTimes 5: the dialog appears from the fifth launch,
        // once 3 × 86,400,000 = 259,200,000 ms have passed since the first start.
        if (preferences.getBoolean("rate_answered", false)
                || preferences.getInt("rate_launch_times", 0) < config.launchTimes
                || System.currentTimeMillis() - preferences.getLong("rate_install_date", 0) < config.installDays * DAY_MILLIS) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("Rate this app").setMessage("Enjoying the videos? Please rate us.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    preferences.edit().putBoolean("rate_answered", true).apply();
                    // The Rate button needs the context to be an Activity.
                    CommonUtils.rateApp((Activity) context);
                })
                .setNegativeButton("No, thanks", (dialog, which) -> preferences.edit().putBoolean("rate_answered", true).apply())
                .setNeutralButton("Later", null).show();
    }

    public static class Config {
        final int installDays, launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }
}
