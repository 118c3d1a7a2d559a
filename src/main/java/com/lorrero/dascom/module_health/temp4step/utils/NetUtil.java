/*
 * Static helpers over Android system services. ConnectivityManager tells whether Wi‑Fi or mobile
 * data is connected or connecting, ActivityManager whether a service with a given class name is
 * running, and PackageManager gives the version name of the package held in PACKAGE_NAME. Each
 * method looks up its service from the supplied Context on every call. The only state shared
 * between calls is PACKAGE_NAME, and the methods can be called in any order.
 */
package com.lorrero.dascom.module_health.temp4step.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class NetUtil {
    /**
     * This field is not final, so any caller can reassign it; getVerName reads whatever value it
     * holds at call time.
     */
    public static String PACKAGE_NAME = "com.lorrero.dascom";
    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    /**
     * 判断WiFi是否已连接或正在连接
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo, as on a device without Wi‑Fi, yields false instead of an exception.
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetInfo == null) {
            return false;
        }
        NetworkInfo.State nwiFiState = activeNetInfo.getState();
        // CONNECTING counts as true, so a link that is still negotiating is already reported as
        // Wi‑Fi.
        if (nwiFiState == NetworkInfo.State.CONNECTED || nwiFiState == NetworkInfo.State.CONNECTING) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断手机的移动网络是否已连接或正在连接
     */
    public static boolean isGprs(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the same null and CONNECTING rules as isWifi, applied to the mobile network type.
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (activeNetInfo == null) {
            return false;
        }
        NetworkInfo.State gprsState = activeNetInfo.getState();
        if (gprsState == NetworkInfo.State.CONNECTED || gprsState == NetworkInfo.State.CONNECTING) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测网络状态
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null) {
            return NETWORN_NONE;
        }
        // getNetworkInfo can return null for a type the device lacks; that type then counts as not
        // connected.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State nwiFiState = wifiInfo != null ? wifiInfo.getState() : null;
        // Wi‑Fi is checked first, so when both Wi‑Fi and mobile are connected or connecting the
        // result is NETWORN_WIFI.
        if (nwiFiState == NetworkInfo.State.CONNECTED || nwiFiState == NetworkInfo.State.CONNECTING) {
            return NETWORN_WIFI;
        }

        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
            return NETWORN_MOBILE;
        } else {
            return NETWORN_NONE;
        }
    }

    /**
     * 判断是否已经开启了服务
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // At most 240 running services are returned, so a match beyond that cap is missed. Recent
        // Android versions list only the caller's own services here.
        List<ActivityManager.RunningServiceInfo> mServiceList = mActivityManager.getRunningServices(240);
        boolean isServiceRunning = false;
        if (mServiceList.size() <= 0) {
            return false;
        } else {
            for (int i = 0; i < mServiceList.size(); i++) {
                // This is an exact comparison with the component's class name, so serviceName must
                // be the fully qualified class name.
                if (mServiceList.get(i).service.getClassName().equals(serviceName)) {
                    isServiceRunning = true;
                    break;
                }
            }
            return isServiceRunning;
        }
    }

    /**
     * 获取版本名
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            // Looks up PACKAGE_NAME rather than the Context's own package; if that package is not
            // installed, the empty string set above is returned.
            verName = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }
}
