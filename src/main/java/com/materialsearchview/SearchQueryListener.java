/*
 * Handles a keyboard submit by filtering the suggestions with the submitted text and showing the
 * first match, which is the earliest one added. With no match nothing happens and the search stays
 * open.
 */
package com.materialsearchview;

import java.util.List;
import com.materialsearchview.db.SearchItem;

/** The search view's query listener: submitting opens the first match. */
public class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    private final SearchViewManager manager;

    public SearchQueryListener(SearchViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryTextSubmit(String query) {
        List<SearchItem> matches = manager.searchView.filter(query);
        if (!matches.isEmpty()) {
            manager.showResult(matches.get(0));
        }
    }
}
