// Stand-in for a missing part of the (anonymised) OSET ad SDK's mediation adapter of the first
// commit, whose sources are not in it and cannot be had: runs work on a shared pool or the main thread.
package com.kc.openset.third.custom.gm;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class GmThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private GmThreadUtils() {
    }

    static void runOnThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    /** Goes through the pool first, so the runnable always comes later on the main thread. */
    static void runOnUIThreadByThreadPool(Runnable runnable) {
        POOL.execute(() -> new Handler(Looper.getMainLooper()).post(runnable));
    }
}
