/*
 * Lets the user switch the daily reminder on or off in a two-choice dialog. The answer is kept in
 * default shared preferences, where StatusReceiver reads it through isOn.
 */
package com.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;

/** Turns the daily reminder on or off; the choice is saved. */
public class NotificationDialog {
    private final Context context;

    public NotificationDialog(Context context) {
        this.context = context;
    }

    public static boolean isOn(Context context) {
        // Defaults to true, so the reminder stays on until the user picks Off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notification_on", true);
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("Daily reminder").setSingleChoiceItems(new String[]{"On", "Off"},
                isOn(context) ? 0 : 1, (dialog, which) -> {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notification_on", which == 0).apply();
                    dialog.dismiss();
                }).show();
    }
}
