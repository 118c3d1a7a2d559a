package com.lorrero.dascom.module_health.track.locationservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.R;

/**
 * 后台定位服务: started by the walking prescription (RecipeStartActivity) and the club track
 * (ClubTrackActivity) while they locate in the background. It keeps the app in the foreground with
 * a notification whose text the starter puts in "track_data"/location_notifi_text, until the
 * starter stops it.
 */
public class LocationService extends Service {
    private static final int NOTIFICATION_ID = 111;
    private static final String CHANNEL_ID = "location_service";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String text = PreferenceHelper.get(this, "track_data", Constants.LOCATION_NOTIFI_TEXT, "");
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(R.drawable.icon_launcher)
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
