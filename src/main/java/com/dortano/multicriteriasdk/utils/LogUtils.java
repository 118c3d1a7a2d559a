/*
 * Thin wrappers over android.util.Log at debug, info and error levels. String.valueOf turns a null
 * message into the text "null", so a null message is logged as that text.
 */
package com.dortano.multicriteriasdk.utils;

import android.util.Log;

/** The SDK's log; calls without a tag use the SDK's tag. */
public class LogUtils {
    /**
     * Used by the one-argument overloads, so every SDK log line without its own tag can be
     * filtered by this one value.
     */
    private static final String TAG = "MulticriteriaSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
