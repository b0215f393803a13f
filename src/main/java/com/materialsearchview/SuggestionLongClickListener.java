/*
 * Shows the pressed suggestion's full hint in a toast, using the given context. Returning true
 * consumes the long press, so the list does not also fire a click for it.
 */
package com.materialsearchview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import com.base.util.ToastHelper;
import com.materialsearchview.db.SearchItem;

/** A suggestion's long click: shows its whole text. */
public class SuggestionLongClickListener implements AdapterView.OnItemLongClickListener {
    private final Context context;

    public SuggestionLongClickListener(SearchViewManager manager, Context context) {
        this.context = context;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ToastHelper.show(context, ((SearchItem) parent.getItemAtPosition(position)).hint);
        return true;
    }
}
