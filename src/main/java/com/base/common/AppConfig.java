/*
 * Reads the build-time switches, strings and numbers from the app's resources into public static
 * fields that the rest of the app reads directly. Constructing it once with any context fills
 * them. Until then they hold Java defaults (false, null, 0), and each later construction reloads
 * every field.
 */
package com.base.common;

import android.content.Context;
import android.content.res.Resources;
import com.ssa.hsong.R;

/** The developer's settings from res/values/config.xml, loaded into statics. */
public class AppConfig {
    public static boolean passwordProtectionMode, checkGpAdOnExit, adTestMode, showProfileImage,
            profileImageAfterPublish, scrapeYoutubeData, reverseGroupOrder, splitReverseGroupOrder, assetEncrypted;
    public static String profileImageUrl, playlistIds;
    public static int rateInstallDays, rateLaunchTimes;

    /**
     * Works only through its side effect on the statics; the instance itself carries nothing. Only
     * getResources is used, so any context of the app yields the same values.
     */
    public AppConfig(Context context) {
        Resources resources = context.getResources();
        passwordProtectionMode = resources.getBoolean(R.bool.password_protection_mode);
        checkGpAdOnExit = resources.getBoolean(R.bool.check_gp_ad_on_exit);
        adTestMode = resources.getBoolean(R.bool.ad_test_mode);
        showProfileImage = resources.getBoolean(R.bool.show_profile_image);
        profileImageAfterPublish = resources.getBoolean(R.bool.profile_image_after_publish);
        scrapeYoutubeData = resources.getBoolean(R.bool.scrape_youtube_data);
        reverseGroupOrder = resources.getBoolean(R.bool.reverse_group_order);
        splitReverseGroupOrder = resources.getBoolean(R.bool.split_reverse_group_order);
        assetEncrypted = resources.getBoolean(R.bool.asset_encrypted);
        profileImageUrl = resources.getString(R.string.profile_image_url);
        playlistIds = resources.getString(R.string.playlist_ids);
        rateInstallDays = resources.getInteger(R.integer.rate_install_days);
        rateLaunchTimes = resources.getInteger(R.integer.rate_launch_times);
    }
}
