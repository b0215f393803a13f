/*
 * Two no-argument callbacks whose names match the calls VideoListFragment makes on MainActivity.
 */
package com.fragment;

public interface FragmentCallbacks {
    void onShowInterstitial();

    void onStatusUpdate();
}
