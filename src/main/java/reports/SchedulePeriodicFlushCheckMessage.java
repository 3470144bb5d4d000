package reports;

import lambda.LambdaBase;

import kotlin.jvm.functions.Function0;

/**
 * Same text as SchedulePeriodicFlushMessage and SchedulePeriodicFlushStartMessage; only the class
 * differs.
 */
public final class SchedulePeriodicFlushCheckMessage extends LambdaBase implements Function0 {
    public static final SchedulePeriodicFlushCheckMessage INSTANCE = new SchedulePeriodicFlushCheckMessage();

    public SchedulePeriodicFlushCheckMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
    }
}
