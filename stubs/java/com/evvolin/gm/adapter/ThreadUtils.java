// Stand-in for a missing part of the (anonymised) UBiX ad SDK's mediation adapter of the first
// commit, whose sources are not in it and cannot be had: runs work on a shared pool or the main thread.
package com.evvolin.gm.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    static void runOnThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    /** Goes through the pool first, so the runnable always comes later on the main thread. */
    static void runOnUIThreadByThreadPool(Runnable runnable) {
        POOL.execute(() -> new Handler(Looper.getMainLooper()).post(runnable));
    }
}
