/*
 * Builds one plain TextView row per group for the navigation drawer, and styles the group whose
 * selected flag is set with bold white text on the toolbar colour. Tapping a row moves the
 * selection. It clears the flag on the hosting MainActivity's selectedGroup, sets it on the tapped
 * group and stores that group back on the activity. It then redraws every row and last tells the
 * DrawerStateListener.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.base.activity.MainActivity;
import com.drawer.events.DrawerStateListener;
import com.extended.retrofit.data.Group;
import com.ssa.hsong.R;
import java.util.ArrayList;

/** The drawer's rows: one group name each, the selected group marked. */
public class DrawerAdapter extends RecyclerView.Adapter {
    public ArrayList<Group> groups;
    private final Context context;
    private final DrawerStateListener listener;

    public DrawerAdapter(Context context, ArrayList<Group> groups, DrawerStateListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        Group group = groups.get(position);
        TextView row = new TextView(context);
        row.setText(group.name);
        row.setTextSize(18);
        row.setPadding(32, 24, 32, 24);
        row.setTypeface(null, group.selected ? Typeface.BOLD : Typeface.NORMAL);
        row.setBackgroundColor(group.selected ? context.getColor(R.color.toolbarColor) : Color.TRANSPARENT);
        row.setTextColor(group.selected ? Color.WHITE : Color.BLACK);
        row.setOnClickListener(view -> {
            // The cast requires the adapter to be built with a MainActivity as its context.
            // selectedGroup must already hold a group, or the next line fails before the selection
            // moves.
            MainActivity activity = (MainActivity) context;
            activity.selectedGroup.selected = false;
            group.selected = true;
            activity.selectedGroup = group;
            notifyDataSetChanged();
            listener.onItemClick();
        });
        return row;
    }
}
