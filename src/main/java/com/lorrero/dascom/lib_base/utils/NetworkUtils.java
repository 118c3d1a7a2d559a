/*
 * Both public checks go through getActiveNetworkInfo, which reads the active network from the
 * application context's ConnectivityManager. isConnected asks whether that network is connected.
 * getNetworkType asks whether it is available, then maps its type and, for mobile data, its
 * subtype to a NetworkType. The two checks use different tests, so a network that is available but
 * not yet connected can be reported as Wi-Fi or mobile while isConnected returns false.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lorrero.dascom.lib_base.base.BaseApplication;

/**
 * The phone's network state, read through the application context.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetworkInfo() {
        Context context = BaseApplication.getContext();
        // Without an application context, or without the connectivity service, there is no info,
        // so both checks report no network.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Whether a network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The kind of network now in use: Wi-Fi, 2G/3G/4G mobile data, unknown, or none.
     */
    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        // Any info that is missing or unavailable gives NETWORK_NO, before its type is looked at.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, are
        // NETWORK_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            // IWLAN, mobile service carried over Wi-Fi, is counted as 4G here together with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            // Subtypes not listed above, such as NETWORK_TYPE_NR, arrive here. Only the three
            // names below, in any case (for example "wcdma"), are counted as 3G, and everything
            // else is NETWORK_UNKNOWN.
            default:
                String subtypeName = info.getSubtypeName();
                if ("TD-SCDMA".equalsIgnoreCase(subtypeName) || "WCDMA".equalsIgnoreCase(subtypeName)
                        || "CDMA2000".equalsIgnoreCase(subtypeName)) {
                    return NetworkType.NETWORK_3G;
                }
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
