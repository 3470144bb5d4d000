package network.backoff;

import java.util.concurrent.TimeUnit;

import time.TimeSource;

/**
 * Policy for back off.
 */
public class BackoffPolicy {
  public static final long RESET_INTERVAL = TimeUnit.HOURS.toMillis(24);
  public static final long MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30);

  public long nextAttemptTime;
  public int failureCount;
  public final TimeSource clock;

  public BackoffPolicy() {
    this.clock = TimeSource.getInstance();
  }

  /**
   * Checks whether it's ready for the next attempt.
   *
   * @return true if this policy currently allows attempt
   */
  public synchronized boolean isReady() {
    // Always ready after a success; after a failure, ready only once the clock is strictly past
    // nextAttemptTime.
    return failureCount == 0 || clock.currentTimeMillis() > nextAttemptTime;
  }

  /**
   * Notifies the network response to one attempt
   *
   * @param status status code
   */
  public synchronized void onResponse(final int status) {
    // 2xx, 401 and 404 count as success. The failure count resets and nextAttemptTime is left
    // unchanged.
    if (status >= 200 && status < 300 || status == 401 || status == 404) {
      synchronized (this) {
        failureCount = 0;
      }
      return;
    }
    failureCount = failureCount + 1;

    final long delay;
    synchronized (this) {
      if (status == 429 || (status >= 500 && status < 600)) {
        // The delay is 2^failureCount ms plus 0 to 999 ms of random jitter, capped at 30 minutes.
        // For example, the third failure waits 8 to 1007 ms.
        delay = (long) Math.min(
            Math.pow(2, failureCount) + (long) (Math.random() * 1000.0), MAX_BACKOFF_MS);
      } else {
        // Any other status waits a full day before the next attempt.
        delay = RESET_INTERVAL;
      }
    }
    nextAttemptTime = clock.currentTimeMillis() + delay;
  }
}
