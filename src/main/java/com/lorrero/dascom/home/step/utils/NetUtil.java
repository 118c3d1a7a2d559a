/*
 * Reports device connectivity from ConnectivityManager, checks whether a service with a given
 * class name is among the running services, and reads the versionName of the package named in
 * PACKAGE_NAME. Each method gets its system service from the passed Context on every call and
 * keeps no state of its own. The only shared value is the public, reassignable PACKAGE_NAME, which
 * decides whose version getVerName reports.
 */
package com.lorrero.dascom.home.step.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class NetUtil {

    /**
     * Return codes of getNetworkState; callers compare against these instead of raw numbers.
     */
    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    public static String PACKAGE_NAME = "com.lorrero.dascom";

    /**
     * True when the Wi-Fi NetworkInfo is CONNECTED or still CONNECTING, so a link that is only
     * being set up already counts. A null info, as on a device without that network type, gives
     * false.
     */
    public static boolean isWifi(Context context) {
        boolean isWifi = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netinfo != null) {
            NetworkInfo.State state = netinfo.getState();
            if (state == NetworkInfo.State.CONNECTED ||
                    state == NetworkInfo.State.CONNECTING) {
                isWifi = true;
            }
        }
        return isWifi;
    }

    /**
     * Same test as isWifi, applied to the mobile data network type.
     */
    public static boolean isGprs(Context context) {
        boolean isMobile = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netinfo != null) {
            NetworkInfo.State state = netinfo.getState();
            if (state == NetworkInfo.State.CONNECTED ||
                    state == NetworkInfo.State.CONNECTING) {
                isMobile = true;
            }
        }
        return isMobile;
    }

    public static int getNetworkState(Context context) {
        int networkState = NETWORN_NONE;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = connManager.getActiveNetworkInfo();
        // With no active network the result stays NETWORN_NONE, whatever state a type-specific
        // info would report.
        if (netinfo != null) {
            NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State state = wifiInfo != null ? wifiInfo.getState() : null;
            // Wi-Fi is checked first and wins: with Wi-Fi CONNECTING and mobile CONNECTED the
            // result is NETWORN_WIFI (1). A null state fails both comparisons, so a missing info
            // falls through to the next check.
            if (state == NetworkInfo.State.CONNECTED ||
                    state == NetworkInfo.State.CONNECTING) {
                networkState = NETWORN_WIFI;
            } else {
                NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                state = mobileInfo != null ? mobileInfo.getState() : null;
                if (state == NetworkInfo.State.CONNECTED ||
                        state == NetworkInfo.State.CONNECTING) {
                    networkState = NETWORN_MOBILE;
                }
            }
        }
        return networkState;
    }

    /**
     * 判断服务是否正在运行
     *
     * @param className 包名+类名 eg(com.lorrero.StepCountActivity)
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 240 entries are requested, so a service beyond that count is not seen.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(240);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // The match is an exact, case-sensitive comparison of the fully qualified class name,
            // and the first hit ends the loop.
            if (serviceList.get(i).service.getClassName().equals(
                    className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static String getVerName(Context context) {
        String verName = "";
        try {
            // Queries PACKAGE_NAME, not the context's own package. If that package is not
            // installed, the exception is swallowed and the initial value is returned.
            verName = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }

}
