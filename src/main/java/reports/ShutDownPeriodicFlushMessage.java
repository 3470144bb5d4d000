package reports;

import lambda.LambdaBase;

import kotlin.jvm.functions.Function0;

/**
 * Returns a fixed line for shutDownPeriodicFlush() with nothing after the colon.
 */
public final class ShutDownPeriodicFlushMessage extends LambdaBase implements Function0 {
    public static final ShutDownPeriodicFlushMessage INSTANCE = new ShutDownPeriodicFlushMessage();

    public ShutDownPeriodicFlushMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager shutDownPeriodicFlush() : ";
    }
}
