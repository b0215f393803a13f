/*
 * Offers three text sizes and saves the chosen one in default shared preferences. It then notifies
 * an optional NavigationHelper so the list can redraw, and getTextSize reads the saved value back.
 */
package com.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;

/** Chooses the video list's text size, which is saved. */
public class TextSizeDialog {
    private static final String[] NAMES = {"Small", "Medium", "Large"};
    private static final int[] SIZES = {14, 18, 22};
    public NavigationHelper navigationHelper;
    private final Context context;

    public TextSizeDialog(Context context) {
        this.context = context;
    }

    public static int getTextSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("text_size", SIZES[1]);
    }

    public void show() {
        // Finds the index of the saved size to pre-check it: the default 18 stops the loop at 1,
        // Medium. This relies on the saved value being one of SIZES, the only values this dialog
        // writes.
        int checked = 0;
        while (SIZES[checked] != getTextSize(context)) {
            checked++;
        }
        new AlertDialog.Builder(context).setTitle("Text size").setSingleChoiceItems(NAMES, checked, (dialog, which) -> {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("text_size", SIZES[which]).apply();
            if (navigationHelper != null) {
                navigationHelper.onTextSizeChanged();
            }
            dialog.dismiss();
        }).show();
    }
}
