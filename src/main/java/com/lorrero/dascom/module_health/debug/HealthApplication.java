/*
 * Keeps one LocationChangBroadcastReceiver in a static field, built on first request and shared by
 * every later caller. The constructor passes its start-up settings to BaseApplication unchanged.
 */
package com.lorrero.dascom.module_health.debug;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.module_health.track.locationservice.LocationChangBroadcastReceiver;

public class HealthApplication extends BaseApplication {
    public HealthApplication(Application application, int applicationInitCode, boolean debug, long traceTimeout,
                             long memoryCheckInterval, Intent intent) {
        super(application,applicationInitCode,debug,traceTimeout,memoryCheckInterval,intent);
    }
    private static LocationChangBroadcastReceiver locationChangBroadcastReceiver;

    /**
     * The null check means only the first call creates the receiver, and later calls return that
     * same instance. Each call also writes an error-level log line.
     */
    public static LocationChangBroadcastReceiver getlocationChangeBoardcase() {
        if(locationChangBroadcastReceiver == null){
            locationChangBroadcastReceiver = new LocationChangBroadcastReceiver();
        }
        Log.e("lintao","我在app");
        return locationChangBroadcastReceiver;
    }
}
