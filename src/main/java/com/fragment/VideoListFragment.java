/*
 * Shows the videos of one group as a list. Each row gets one video's thumbnail, title, duration
 * and counts. Tapping a row first shows an interstitial, then opens the video in the installed app
 * or on the watch page. The host must be a MainActivity, and group and title must be set before
 * the view is created. When the fragment is opened from a search, the list scrolls to the row
 * given by entry_id.
 */
package com.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.base.activity.MainActivity;
import com.base.dialog.NavigationHelper;
import com.base.dialog.TextSizeDialog;
import com.extended.retrofit.data.DatabaseHelper;
import com.extended.retrofit.data.Group;
import com.extended.retrofit.data.Video;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssa.hsong.R;

/** The videos of one group. */
public class VideoListFragment extends Fragment implements NavigationHelper {
    public static final String ARG_FROM_SEARCH = "from_search";
    /**
     * Read in onCreateView, so it must be non-null by then, because group.id selects the videos to
     * load.
     */
    public Group group;
    public String title;
    private ArrayAdapter<Video> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        activity.setTitle(title);
        // Resource id 0 is never used because getView below inflates row_video itself. The videos
        // are read once here, so later database changes show only in a newly created view.
        adapter = new ArrayAdapter<Video>(activity, 0, new DatabaseHelper(activity).getVideos(group.id)) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row keeps its old contents, so every field below is set on each call
                // to avoid stale text or images.
                if (row == null) {
                    row = inflater.inflate(R.layout.row_video, parent, false);
                }
                Video video = getItem(position);
                ImageLoader.getInstance().displayImage(video.thumbnailUrl, (ImageView) row.findViewById(R.id.thumbnail), MainActivity.displayOptions);
                TextView titleView = (TextView) row.findViewById(R.id.title);
                titleView.setTypeface(MainActivity.typeface);
                // The size is read for each row as it is bound, which is how the
                // notifyDataSetChanged in onTextSizeChanged takes effect.
                titleView.setTextSize(TextSizeDialog.getTextSize(activity));
                titleView.setText(video.title);
                ((TextView) row.findViewById(R.id.duration)).setText(video.duration);
                ((TextView) row.findViewById(R.id.counts)).setText(video.viewCount + " views · " + video.likeCount + " likes");
                return row;
            }
        };
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            activity.onShowInterstitial();
            String youtubeId = adapter.getItem(position).youtubeId;
            // With the app installed, the intent uses a vnd.youtube: URI bound to that package;
            // otherwise it uses the https watch page, which any handler may open.
            Intent intent = activity.isYoutubeInstalled
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeId)).setPackage("com.google.android.youtube")
                    : new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + youtubeId));
            startActivity(intent);
        });
        Bundle arguments = getArguments();
        // entry_id is the row index to scroll to; without from_search it is ignored.
        if (arguments != null && arguments.getBoolean(ARG_FROM_SEARCH)) {
            list.setSelection(arguments.getInt("entry_id"));
        }
        activity.onStatusUpdate();
        return list;
    }

    @Override
    public void onTextSizeChanged() {
        adapter.notifyDataSetChanged();
    }
}
