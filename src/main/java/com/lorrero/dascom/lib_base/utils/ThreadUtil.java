package com.lorrero.dascom.lib_base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread or on a background thread.
 */
public class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs on a background thread of the app's pool. */
    public static void runonSubThread(Runnable runnable) {
        ThreadPoolUtil.getInstance().execute(runnable);
    }
}
