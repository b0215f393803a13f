/*
 * Opens the tapped suggestion. The adapter's item at the position is the filtered match shown
 * there, and showResult closes the search and passes it to the result listener.
 */
package com.materialsearchview;

import android.view.View;
import android.widget.AdapterView;
import com.materialsearchview.db.SearchItem;

/** A suggestion's click: closes the search and opens the result. */
public class SuggestionClickListener implements AdapterView.OnItemClickListener {
    private final SearchViewManager manager;

    public SuggestionClickListener(SearchViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manager.showResult((SearchItem) parent.getItemAtPosition(position));
    }
}
