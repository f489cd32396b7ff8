/*
 * Turns the alarm broadcast into a notification: onReceive registers the reminder channel where
 * the platform has channels, wraps an intent for HomeActivity in a PendingIntent as the tap
 * action, and posts an auto-cancelling notification under one fixed id.
 */
package com.melmelin.liftstoragebeta1;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Target of MyIntentService's 19:00 alarm. Posts the workout reminder, which opens the home
 * screen; the home screen's start has MyIntentService set the next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "workout_reminder";
    /**
     * Every reminder uses this one id, so a new firing replaces any reminder still shown instead
     * of adding a second.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        // From API 26 a post to an unregistered channel is not displayed, so the channel is
        // created on each receipt; creating an existing channel again does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Workout reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, HomeActivity.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_directions_run_black_24dp)
                .setContentTitle("Workout reminder")
                .setContentText("Today is a training day. Time to lift!")
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
