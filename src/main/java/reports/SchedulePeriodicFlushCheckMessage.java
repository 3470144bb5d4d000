/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, whose invoke returns the fixed log prefix
 * for the periodic-flush scheduling step.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SchedulePeriodicFlushCheckMessage extends Lambda implements Function0 {
    public static final SchedulePeriodicFlushCheckMessage INSTANCE = new SchedulePeriodicFlushCheckMessage();

    public SchedulePeriodicFlushCheckMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
    }
}
