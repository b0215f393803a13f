/*
 * Launches the app through Launch, then prints the toolbar title, the drawer texts in order, and
 * one line per list row with its texts joined by " | ". It asserts nothing.
 */
package com.base.activity;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: mvn -q test -Dtest=AppRun launches the app in its host and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        MainActivity activity = Launch.launch();
        System.out.println("Title: " + activity.toolbar.getTitle());
        System.out.println("Drawer: " + Launch.texts(activity.findViewById(com.ssa.hsong.R.id.RecyclerView)));
        ViewGroup list = (ViewGroup) activity.videoFragment.getView();
        // Only the rows the list has laid out are children, so this prints the visible rows, not
        // every video.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + String.join(" | ", Launch.texts(list.getChildAt(i))));
        }
    }
}
