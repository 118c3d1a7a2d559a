package com.lorrero.dascom.module_health.track.locationservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 定位变化广播接收者: the one shared instance the health module's application hands out
 * (HealthApplication.getlocationChangeBoardcase); it logs each location broadcast it is given.
 */
public class LocationChangBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "LocationChangBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: " + intent.getAction());
    }
}
