// Stand-in for a missing part of the (anonymised) alliance ad SDK's mediation adapter of the first
// commit, whose sources are not in it and cannot be had: runs work on a shared pool or the main thread.
package com.seldenix.ssp.adapter.gromore.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class YTThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private YTThreadUtils() {
    }

    public static void runOnThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        return POOL.submit(callable);
    }

    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Goes through the pool first, so the runnable always comes later on the main thread. */
    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        POOL.execute(() -> new Handler(Looper.getMainLooper()).post(runnable));
    }
}
