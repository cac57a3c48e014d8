/*
 * Builds and posts a local notification with the given title and text that opens MainActivity when
 * tapped. generateNotification caches the system NotificationManager in a static field on first
 * use. On Android O and later it creates a high-importance channel if none exists yet and builds
 * the notification against that channel. Older releases build without a channel and set the
 * priority on the notification itself. Both paths post under one fixed id.
 */
package com.cybelix.healthbeauty.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cybelix.healthbeauty.MainActivity;
import com.cybelix.healthbeauty.R;

public class NotificationSender {
    public static int NOTIFICATION_ID = 1;
    static final int NOTIFY_ID = 1002; // ID of notification
    /**
     * Shared by all calls and filled from the first caller's context; later calls reuse it
     * whatever context they pass.
     */
    public static NotificationManager notifManager;
    private String Rmote;
    public static void generateNotification(Context context, String message, String title) {
        NotificationCompat.Builder builder;
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "com.cybelix.healthbeauty";
            // Looking the channel up first means its settings are applied only when it is created;
            // a channel that already exists keeps the importance and vibration it was created
            // with, even if the values below change.
            NotificationChannel mChannel = notifManager.getNotificationChannel(CHANNEL_ID);
            if (mChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
                mChannel.setDescription(CHANNEL_ID + "_channel");
                mChannel.enableVibration(true);
                // Entries alternate pause and vibrate lengths in milliseconds, starting with a
                // pause.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            Intent intent = new Intent(context, MainActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front instead of
            // stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            builder.setContentTitle(title)
                    .setSmallIcon(R.mipmap.health_logo)   // required
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setColor(Color.parseColor("#F0494D"))
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before O there are no channels, so priority on the builder decides how the
            // notification alerts; only this branch sets auto-cancel, so only here does a tap
            // dismiss it.
            builder = new NotificationCompat.Builder(context);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            builder.setContentTitle(title)
                    .setSmallIcon(R.mipmap.health_logo)   // required
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setColor(Color.parseColor("#F2B544"))
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        }
        Notification notification = builder.build();
        // The fixed NOTIFY_ID makes each new notification replace the previous one instead of
        // adding another.
        notifManager.notify(NOTIFY_ID, notification);
    }

}
