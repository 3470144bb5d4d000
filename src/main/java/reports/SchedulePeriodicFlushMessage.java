/*
 * Stateless Kotlin Function0 exposed as INSTANCE; invoke returns the same constant log prefix used
 * when scheduling a periodic flush.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SchedulePeriodicFlushMessage extends Lambda implements Function0 {
    public static final SchedulePeriodicFlushMessage INSTANCE = new SchedulePeriodicFlushMessage();

    public SchedulePeriodicFlushMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
    }
}
