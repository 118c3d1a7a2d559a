/*
 * Holds one process-wide thread pool, and start hands a Runnable, such as an HttpRunnable, to it.
 * Because the work queue is an unbounded LinkedBlockingQueue, the pool stops adding threads at
 * corePoolSize. With 4 cores, 5 threads run and later tasks wait in the queue, so maximumPoolSize
 * (9 there) is never reached.
 */
package com.lorrero.dascom.lib_http.temp4http;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadFactorys {
	/**多线程支持，请调用start() 执行线程
	 * 
	 * */

	private static int CPU_COUNT=Runtime.getRuntime().availableProcessors();
	private static int corePoolSize=CPU_COUNT+1;
	private static int maximumPoolSize= CPU_COUNT*2+1;
	private static long keepAliveTime=10;
	public static final ThreadFactory sThreadFactory=new ThreadFactory(){
		public Thread newThread(Runnable r) {
			return new Thread(r);
		}

		
	};
	public static final Executor THREAD_POOL_EXECUTOR= new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, 
		TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),sThreadFactory);
		public static void start(Runnable r){
			THREAD_POOL_EXECUTOR.execute(r);
		}
}
