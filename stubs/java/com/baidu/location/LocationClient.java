// Stand-in for the Baidu location SDK, which the registry does not serve:
// there is no positioning here: a started client reports, on the main looper, the fix a
// test gave with setLocation (none given: no fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final List<LocationClient> STARTED = new CopyOnWriteArrayList<>();
    private static volatile BDLocation location;

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** The fix every started client reports from now on; it goes at once to the clients already started. */
    public static void setLocation(BDLocation fix) {
        location = fix;
        for (LocationClient client : STARTED) {
            client.report();
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            STARTED.add(this);
            report();
        }
    }

    public void stop() {
        started = false;
        STARTED.remove(this);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) {
            report();
        }
    }

    private void report() {
        BDLocation fix = location;
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }
}
