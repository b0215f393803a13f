/*
 * Mirrors the search view's open state into MainActivity.searchActive. resultListener must be a
 * MainActivity, or the casts fail. It is read at each call, so a newer result listener gets the
 * flag.
 */
package com.materialsearchview;

import com.base.activity.MainActivity;

/** The search view's open/close listener: the resumed activity knows whether a search is active. */
public class SearchStateListener implements MaterialSearchView.SearchViewListener {
    private final SearchViewManager manager;

    public SearchStateListener(SearchViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSearchViewOpened() {
        ((MainActivity) manager.resultListener).searchActive = true;
    }

    @Override
    public void onSearchViewClosed() {
        ((MainActivity) manager.resultListener).searchActive = false;
    }
}
