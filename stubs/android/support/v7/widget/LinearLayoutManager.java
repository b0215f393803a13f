package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: rows one below the other. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
