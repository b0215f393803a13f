/*
 * Drives the daily reminder. schedule sets an inexact repeating wall-clock alarm that broadcasts a
 * private action, and register attaches an instance to receive it. onReceive then posts a
 * notification that opens MainActivity and records the time it did so. Only one instance stays
 * registered, tracked in a static field, and nothing is posted while the reminder is switched off
 * in NotificationDialog.
 */
package com.base.components;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import com.base.activity.MainActivity;
import com.base.dialog.NotificationDialog;
import com.extended.retrofit.data.DatabaseHelper;
import com.ssa.hsong.R;

/** The daily reminder: a daily alarm reaches this receiver, which posts a notification that opens the app. */
public class StatusReceiver extends BroadcastReceiver {
    private static final String ACTION = "com.ssa.hsong.action.DAILY_REMINDER";
    private static StatusReceiver registered;

    public void register(Context context) {
        // Drops the earlier instance first, so calling register again never leaves two receivers
        // posting twice for one alarm.
        if (registered != null) {
            context.unregisterReceiver(registered);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the registration can state who may send to it; not exported shuts out
            // broadcasts from other apps.
            context.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, new IntentFilter(ACTION));
        }
        registered = this;
    }

    public static void schedule(Context context) {
        // An equal intent with request code 0 yields the same PendingIntent each time, and the
        // alarm service replaces an existing alarm for it. Repeated calls therefore keep a single
        // schedule whose first firing is one day away.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, operation);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NotificationDialog.isOn(context)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("reminder", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "reminder");
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(1, builder.setSmallIcon(R.drawable.ic_profile).setContentTitle(context.getString(R.string.app_name))
                .setContentText("New videos are waiting for you").setAutoCancel(true).setContentIntent(PendingIntent.getActivity(
                        context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE)).build());
        new DatabaseHelper(context).setRunStatus("last_notification_time", (int) (System.currentTimeMillis() / 1000));
    }
}
