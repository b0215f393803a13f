/*
 * Builds an exit prompt from the first promoted app in the database, whose {package, name} row
 * supplies the title and the store link. Install leaves the activity open.
 */
package com.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import com.base.common.CommonUtils;
import com.extended.retrofit.data.DatabaseHelper;

/** On exit: shows one of the stored promoted apps; Install opens its store page, Exit finishes the activity. */
public class GpAdDialog {
    private final Activity activity;

    public GpAdDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Needs at least one stored promoted app; get(0) throws on an empty list.
        String[] app = new DatabaseHelper(activity).getGpAds().get(0);
        new AlertDialog.Builder(activity).setTitle(app[1]).setMessage("Try " + app[1] + " before you go.")
                .setPositiveButton("Install", (dialog, which) -> CommonUtils.openStorePage(activity, app[0]))
                .setNegativeButton("Exit", (dialog, which) -> activity.finish()).show();
    }
}
