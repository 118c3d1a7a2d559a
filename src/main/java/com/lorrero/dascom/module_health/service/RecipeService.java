/*
 * Keeps the process running as a foreground service with an ongoing notification and a partial
 * wake lock. Each start command acquires the lock, only the first time, and posts the notification
 * under NOTICE_ID; destruction removes the foreground state, releases the lock and cancels the
 * notification. The notification manager is fetched lazily and cached in a field shared by
 * notification building and teardown.
 */
package com.lorrero.dascom.module_health.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.lorrero.dascom.module_health.R;

public class RecipeService extends Service {
    private static final String PRIMARY_CHANNEL = "recipe_default";
    private NotificationManager mNotificationManager;
    private static final int NOTICE_ID = 56984;//唯一的通知的Id

    /**
     * Created and acquired on the first start command only; set back to null when it is released.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        acquireWakeLock();
        applyNotifyKeep();
        // The default result from Service is returned, so the platform's default restart behaviour
        // applies.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        releaseWakeLock();
        // The manager is cached only on Android O and later, where buildNotification creates the
        // channel; on older versions it stays null and this cancel is skipped.
        if (null != mNotificationManager) {
            mNotificationManager.cancel(NOTICE_ID);
        }

        super.onDestroy();
    }

    //以前台服务方式显示常驻通知
    protected void applyNotifyKeep() {
        Notification notification = buildNotification(this, "健走处方进行...");
        // Reusing NOTICE_ID makes repeated start commands replace the same notification rather
        // than add new ones.
        startForeground(NOTICE_ID, notification);
    }

    public Notification buildNotification(Context context, String content) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel with an ID that already exists does not add a duplicate, so
            // calling this on every start still leaves one channel.
            NotificationChannel mChannel = new NotificationChannel(PRIMARY_CHANNEL,
                    context.getString(R.string.default_channel), importance);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = getNotificationManager(context);
            notificationManager.createNotificationChannel(mChannel);

            notification = new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle("万步健康")
                    .setContentText(content)
                    .setSmallIcon(R.drawable.icon_location)
                    .setAutoCancel(true)
                    .build();
        } else {
            //适配低版本通知
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.icon_location);
            builder.setContentTitle("万步健康");
            builder.setContentText(content).setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        return notification;
    }

    public NotificationManager getNotificationManager(Context context) {
        if (null == mNotificationManager) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // No timeout is given, so the lock stays held until releaseWakeLock runs in onDestroy.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }

    }


}
