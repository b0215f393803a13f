package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for the support library's RecyclerView: one row view per adapter item, laid out by its layout manager. */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        refresh();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        refresh();
    }

    /** Lays the rows out again on the next layout pass, as the data may still change before it. */
    void refresh() {
        post(() -> {
            removeAllViews();
            if (adapter != null && layoutManager != null) {
                layoutManager.layoutRows(this, adapter);
            }
        });
    }

    public static class LayoutManager {
        void layoutRows(RecyclerView view, Adapter adapter) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // Builds a view for every item at once and never recycles it, unlike RecyclerView,
                // which binds view holders only for the rows in sight.
                view.addView(adapter.getView(position, view));
            }
        }
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract View getView(int position, ViewGroup parent);

        /** The data changed: the view shows the rows again. */
        public final void notifyDataSetChanged() {
            if (view != null) {
                view.refresh();
            }
        }
    }
}
