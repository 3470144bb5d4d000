package reports;

import lambda.LambdaBase;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same text as SchedulePeriodicFlushStartMessage and
 * SchedulePeriodicFlushCheckMessage.
 */
public final class SchedulePeriodicFlushMessage extends LambdaBase implements Function0 {
    public static final SchedulePeriodicFlushMessage INSTANCE = new SchedulePeriodicFlushMessage();

    public SchedulePeriodicFlushMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
    }
}
