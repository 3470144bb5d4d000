package app.retry;

/**
 * Wraps a task so the scheduler's pendingTask is cleared before the task itself runs.
 */
public class RetryRunnable implements Runnable {
    public final RetryScheduler scheduler;
    public final Runnable task;

    public RetryRunnable(RetryScheduler scheduler, Runnable task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run() {
        // The scheduled handle is no longer pending once the task runs.
        this.scheduler.pendingTask = null;
        this.task.run();
    }
}
