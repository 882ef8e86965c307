/*
 * Bundles a task context, a runner, a scheduled executor and a schedule controller, and
 * initializes the controller as soon as it is constructed.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class RetryScheduler {
    public final TaskContext config;
    public final TaskRunner taskRunner;
    public final ScheduledExecutorService executor;
    public final ScheduleController controller;
    public ScheduledFuture pendingTask;
    public boolean active;
    public long retryDelay;

    public RetryScheduler(TaskContext config, TaskRunner taskRunner, ScheduledExecutorService executor, ScheduleController controller) {
        this.config = config;
        this.taskRunner = taskRunner;
        this.executor = executor;
        this.controller = controller;
        // Runs last, after every final field is assigned; an exception here aborts construction.
        controller.initialize();
    }
}
