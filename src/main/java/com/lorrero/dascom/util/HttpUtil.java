package com.lorrero.dascom.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' HTTP helpers: requests go through lib_http's temp4http HttpUtil; the network
 * checks read the connectivity service.
 */
public class HttpUtil {

    /** Sends params as a query ("get") or a form ("post") and returns the answer's text. */
    public static String request(String url, Map<String, ?> params, String method) {
        Map<String, Object> values = params == null ? null : new HashMap<String, Object>(params);
        return com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil.request(url, values, method);
    }

    /** The text of the nearby-road list at url. */
    public static String requestNearbyRoadList(String url) {
        return request(url, null, "get");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkNet(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWIFIConnect(Context context) {
        return com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil.isWIFIConnect(context);
    }
}
