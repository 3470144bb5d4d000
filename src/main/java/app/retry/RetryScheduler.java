/*
 * Holds the configuration and state for scheduling retries: the executor and callback, delay
 * bounds, multiplier and jitter, and the next delay, an active flag and the pending scheduled
 * task.
 */
package app.retry;

import tasks.RetryCallback;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class RetryScheduler {
    public final ScheduledExecutorService executor;
    public final RetryCallback callback;
    public final long initialDelay;
    public final long maxDelay;
    public final double multiplier;
    public final double jitter;
    public long nextDelay;
    public boolean active = true;
    /**
     * RetryRunnable clears this when its task starts, so a non-null value means a scheduled run
     * has not started yet.
     */
    public ScheduledFuture<?> pendingTask;
    public final Random random = new Random();

    public RetryScheduler(ScheduledExecutorService executor, RetryCallback callback, long initialDelay, long maxDelay, double multiplier, double jitter, RetryRunnable marker) {
        this.executor = executor;
        this.callback = callback;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.multiplier = multiplier;
        this.jitter = jitter;
    }
}
