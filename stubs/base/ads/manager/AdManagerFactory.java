package base.ads.manager;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the ad service's factory: no real ads (see AdManager). */
public class AdManagerFactory {
    private static final AdManagerFactory instance = new AdManagerFactory();

    public static AdManagerFactory getInstance(Context context) {
        return instance;
    }

    public AdManager create(Activity activity, AdListener listener, String bannerId, String interstitialId, boolean testMode) {
        return new AdManager(activity, listener, bannerId, interstitialId, testMode);
    }
}
