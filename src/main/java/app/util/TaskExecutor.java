/*
 * A process-wide instance wraps one executor. execute queues a task and returns at once, and tasks
 * from every caller share that queue and run in the order they were queued.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Runs the tasks one after another on one background thread: SendCommandTask's share one buffer.
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
