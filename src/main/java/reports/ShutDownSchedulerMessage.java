/*
 * Singleton zero-argument Kotlin lambda whose invoke returns a constant log line reporting that
 * the flush scheduler is shutting down.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ShutDownSchedulerMessage extends Lambda implements Function0 {
    public static final ShutDownSchedulerMessage INSTANCE = new ShutDownSchedulerMessage();

    public ShutDownSchedulerMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler.";
    }
}
