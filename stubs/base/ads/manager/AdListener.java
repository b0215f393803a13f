package base.ads.manager;

/** Stand-in for the ad service's listener. */
public interface AdListener {
    void onAdReady();
}
