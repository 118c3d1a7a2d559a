package app.sdk.device.executor;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the device tasks on a pool of named threads, each after its own delay. setName and
 * setDelay apply to the next execute.
 */
public class TaskExecutor {
    private final ScheduledThreadPoolExecutor service;
    private final int queueSize;
    private String nextName = "task";
    private long nextDelay;
    private TimeUnit nextUnit = TimeUnit.MILLISECONDS;

    private TaskExecutor(int poolSize, int queueSize) {
        this.service = new ScheduledThreadPoolExecutor(poolSize);
        this.queueSize = queueSize;
    }

    public TaskExecutor setName(String name) {
        this.nextName = name;
        return this;
    }

    public TaskExecutor setDelay(long delay, TimeUnit unit) {
        this.nextDelay = delay;
        this.nextUnit = unit;
        return this;
    }

    /** Refuses the task (RejectedExecutionException) when queueSize tasks are already waiting. */
    public void execute(final Runnable task) {
        if (service.getQueue().size() >= queueSize) {
            throw new RejectedExecutionException("task queue full");
        }
        final String name = nextName;
        service.schedule(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName(name);
                task.run();
            }
        }, nextDelay, nextUnit);
        nextDelay = 0;
    }

    public ScheduledExecutorService getService() {
        return service;
    }

    /** Builds a TaskExecutor of a given pool size; the queue size bounds the waiting tasks. */
    public static class ExecutorBuilder {
        private final int poolSize;
        private int queueSize = Integer.MAX_VALUE;

        private ExecutorBuilder(int poolSize) {
            this.poolSize = poolSize;
        }

        public static ExecutorBuilder create(int poolSize) {
            return new ExecutorBuilder(poolSize);
        }

        public ExecutorBuilder setQueueSize(int queueSize) {
            this.queueSize = queueSize;
            return this;
        }

        public TaskExecutor build() {
            return new TaskExecutor(poolSize, queueSize);
        }
    }
}
