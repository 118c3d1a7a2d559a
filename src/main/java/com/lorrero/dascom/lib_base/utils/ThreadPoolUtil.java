/*
 * Holds a single shared cached thread pool behind a private constructor. Each task passed to
 * execute or submit runs on an idle pooled thread or on a new one, with no bound on the thread
 * count.
 */
package com.lorrero.dascom.lib_base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's shared pool of background threads.
 */
public class ThreadPoolUtil {

    private static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolUtil() {
    }

    public static ThreadPoolUtil getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * The Future lets a caller wait or cancel. Its get() yields null after the task finishes, and
     * an exception thrown by the task comes back through get().
     */
    public Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }
}
