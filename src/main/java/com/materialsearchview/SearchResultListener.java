/*
 * Receives the suggestion picked by a click or a submit, after the search has closed.
 */
package com.materialsearchview;

import com.materialsearchview.db.SearchItem;

public interface SearchResultListener {
    void onSearchResultClick(SearchItem item);
}
