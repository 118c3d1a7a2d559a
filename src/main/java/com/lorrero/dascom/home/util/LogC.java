package com.lorrero.dascom.home.util;

import android.util.Log;

/**
 * Log helper of the older screens: each call goes to android.util.Log at the same level.
 */
public class LogC {

    /** The tag of messages logged without one. */
    private static final String TAG = "LogC";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
