package com.materialsearchview;

import com.base.activity.MainActivity;

/** The search view's open/close listener: the resumed activity knows whether a search is active. */
public class SearchViewManager$2 implements MaterialSearchView.SearchViewListener {
    private final SearchViewManager manager;

    public SearchViewManager$2(SearchViewManager manager) {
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
