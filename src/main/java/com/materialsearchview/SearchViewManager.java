/*
 * Holds one search view and one result listener, reachable through a static instance shared across
 * activities. showResult closes the search before handing the item on, so the close callbacks run
 * first.
 */
package com.materialsearchview;

import android.content.Context;
import android.view.ViewGroup;
import com.materialsearchview.db.SearchItem;

/** The process's one search view. */
public class SearchViewManager {
    public static SearchViewManager instance;
    public final Context context;
    public MaterialSearchView searchView;
    public SearchResultListener resultListener;

    public SearchViewManager(Context context) {
        this.context = context;
    }

    /** Puts the search view into the container; it is detached while its activity is paused. */
    public void attachTo(ViewGroup container) {
        // The view is added only when it is detached; a view still inside another container stays
        // there.
        if (searchView.getParent() == null) {
            container.addView(searchView);
        }
    }

    void showResult(SearchItem item) {
        searchView.closeSearch();
        resultListener.onSearchResultClick(item);
    }
}
