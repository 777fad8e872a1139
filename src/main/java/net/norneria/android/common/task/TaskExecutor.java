/*
 * One shared cached thread pool that runs tasks off the caller's thread and reports a refusal
 * instead of throwing.
 */
package net.norneria.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * 异步任务执行器
 */
public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();

    /**
     * Creates threads as needed and reuses idle ones, so a task is handed to a thread rather than
     * waiting in a queue.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    /**
     * @return true when the task was accepted
     */
    public boolean execute(Runnable task) {
        try {
            executor.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}
