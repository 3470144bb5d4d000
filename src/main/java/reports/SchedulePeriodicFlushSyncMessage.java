/*
 * Singleton zero-argument Kotlin lambda whose invoke returns a constant log line saying the
 * periodic-flush scheduling step will sync data.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SchedulePeriodicFlushSyncMessage extends Lambda implements Function0 {
    public static final SchedulePeriodicFlushSyncMessage INSTANCE = new SchedulePeriodicFlushSyncMessage();

    public SchedulePeriodicFlushSyncMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data.";
    }
}
