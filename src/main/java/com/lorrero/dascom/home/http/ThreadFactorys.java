/*
 * Runs tasks on one shared thread pool whose sizes are set from the processor count when the class
 * loads; for example, 4 processors give 5 core and 9 maximum threads.
 */
package com.lorrero.dascom.home.http;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: ThreadFactorys
 * @Description: 线程池的使用
 *
 */
public class ThreadFactorys {

    private static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static int corePoolSize = CPU_COUNT + 1;
    private static int maximumPoolSize = CPU_COUNT * 2 + 1;
    private static long keepAliveTime = 10;
    public static final ThreadFactory sThreadFactory = new ThreadFactory() {

        public Thread newThread(Runnable r) {
            return new Thread(r);
        }
    };
    /**
     * Because the queue is unbounded, tasks wait in it once the core threads are busy, so the pool
     * stays at core size.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), sThreadFactory);

    public static void start(Runnable r) {
        THREAD_POOL_EXECUTOR.execute(r);
    }
}
