package base.ads.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad service: no real ads. The banner is a labelled placeholder view, the interstitial a
 * plain dialog, and the listener hears onAdReady() once, after create.
 */
public class AdManager {
    private final Activity activity;
    private final String label;
    private final String interstitialId;
    private TextView banner;
    private boolean paused;

    AdManager(Activity activity, AdListener listener, String bannerId, String interstitialId, boolean testMode) {
        this.activity = activity;
        this.label = (testMode ? "Test ad: " : "Ad: ") + bannerId;
        this.interstitialId = interstitialId;
        new Handler(Looper.getMainLooper()).post(listener::onAdReady);
    }

    public void showBanner(LinearLayout layout) {
        if (banner == null) {
            banner = new TextView(activity);
            banner.setText(label);
            layout.addView(banner);
        }
    }

    public void setBannerVisibility(int visibility) {
        if (banner != null) {
            banner.setVisibility(visibility);
        }
    }

    /** Shown only while the activity is not paused. */
    public void showInterstitial() {
        if (!paused) {
            new AlertDialog.Builder(activity).setTitle("Ad").setMessage(interstitialId)
                    .setPositiveButton("Close", null).show();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        if (banner != null) {
            ((LinearLayout) banner.getParent()).removeView(banner);
            banner = null;
        }
    }
}
