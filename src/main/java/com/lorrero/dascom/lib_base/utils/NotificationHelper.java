/*
 * Wraps a context to post the step service's notifications. The constructor creates the
 * "step_service" channel on Android O and later. getNotification1 returns a builder tied to that
 * channel, which callers may change before passing it to notify. notify builds the builder and
 * posts it through a NotificationManager that is fetched once and then cached.
 */
package com.lorrero.dascom.lib_base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

/**
 * The notification of the step counter running in the background, on its own channel.
 */
public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ID = "step_service";
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        // Channels only exist from Android O. Each new helper creates the channel with the same id
        // again, and the system keeps a single channel for that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name is the one users see in the app's notification settings. Low
            // importance shows the notification without a sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "计步服务", NotificationManager.IMPORTANCE_LOW);
            getManager().createNotificationChannel(channel);
        }
    }

    /** A notification with the title and text on the step channel. */
    public Notification.Builder getNotification1(String title, String body) {
        // Builders before Android O take no channel id.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                : new Notification.Builder(getApplicationContext());
        return builder.setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
                .setAutoCancel(true);
    }

    public void notify(int id, Notification.Builder builder) {
        // Posting again with the same id replaces the notification already shown under that id.
        getManager().notify(id, builder.build());
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
