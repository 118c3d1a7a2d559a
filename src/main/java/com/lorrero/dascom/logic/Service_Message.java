package com.lorrero.dascom.logic;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The message service started after a login: each start fetches the user's new messages.
 * exitApp closes the older screens and stops it.
 */
public class Service_Message extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new GetNewMessageThread(this, true).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Finishes every screen MainService holds and stops the message and task services. */
    public static void exitApp(Context context) {
        for (Activity activity : MainService.appActivities) {
            activity.finish();
        }
        context.stopService(new Intent(context, Service_Message.class));
        context.stopService(new Intent(context, MainService.class));
    }
}
