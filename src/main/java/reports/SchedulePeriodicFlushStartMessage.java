/*
 * Singleton zero-argument Kotlin lambda returning a constant log prefix for the periodic-flush
 * scheduling step each time invoke is called.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SchedulePeriodicFlushStartMessage extends Lambda implements Function0 {
    public static final SchedulePeriodicFlushStartMessage INSTANCE = new SchedulePeriodicFlushStartMessage();

    public SchedulePeriodicFlushStartMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
    }
}
