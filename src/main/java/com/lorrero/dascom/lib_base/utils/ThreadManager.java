package com.lorrero.dascom.lib_base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for work that must run in order (database writes of the step data), and
 * the main thread.
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /** The background thread (runs its tasks one after another). */
    public ExecutorService getThread() {
        return thread;
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        INSTANCE.thread.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        INSTANCE.main.post(runnable);
    }
}
