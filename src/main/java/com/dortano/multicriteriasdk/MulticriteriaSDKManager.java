/*
 * Keeps the application, the callback and whether the BLE manager is set up in static fields
 * shared by every call. initAndAuthentication must run first, since later calls read the stored
 * application. After that, startConnect and disConectDevice hand device lists on to
 * BleDeviceManager.
 */
package com.dortano.multicriteriasdk;

import android.app.Application;

import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.network.HttpUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ble.device.BleDeviceManager;
import sdk.core.auth.AuthConfig;

/**
 * The SDK's entry: authenticates the app with the vendor, then connects the given devices through
 * BleDeviceManager and reports to one SnCallBack. Connecting needs a successful authentication;
 * without it each device is reported disconnected.
 */
public class MulticriteriaSDKManager {
    /** The last link state of each device, by mac. */
    public static final Map<String, BoothDeviceConnectState> stateHashMap = new ConcurrentHashMap<>();

    private static Application application;
    private static SnCallBack callBack;
    /**
     * Set only after init2 has run, so init2 runs at most once per process. It also lets
     * disConectDevice skip work when nothing was connected.
     */
    private static boolean managerReady;

    public static void initAndAuthentication(Application app, AuthStatusListener listener) {
        application = app;
        HttpUtils.authenticate(listener);
    }

    public static Application getApplication() {
        return application;
    }

    public static String getString(int resId) {
        // Throws NullPointerException if initAndAuthentication has not yet stored the application.
        return application.getString(resId);
    }

    public static SnCallBack getCallBack() {
        return callBack;
    }

    public static void startConnect(List<SNDevice> devices, SnCallBack snCallBack) {
        // The callback is replaced before the list is checked, so even a null or empty list swaps
        // it.
        callBack = snCallBack;
        if (devices == null || devices.isEmpty()) {
            return;
        }
        // The authorized flag is read when this runs, so a call made before authentication
        // finishes takes this branch.
        if (application == null || !AuthConfig.authorized) {
            for (SNDevice device : devices) {
                SnDeviceReceiver.a(application, device, new BoothDeviceConnectState(0));
            }
            return;
        }
        if (!managerReady) {
            BleDeviceManager.getInstance().init2(application, false);
            managerReady = true;
        }
        BleDeviceManager.getInstance().connectDevices(devices);
    }

    public static void disConectDevice(List<SNDevice> devices) {
        // Ignored until a startConnect call has set up the manager.
        if (managerReady && devices != null && !devices.isEmpty()) {
            BleDeviceManager.getInstance().disconnectDevices(devices);
        }
    }
}
