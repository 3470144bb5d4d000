/*
 * Singleton zero-argument Kotlin lambda whose invoke returns the constant log prefix for shutting
 * down the periodic flush.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ShutDownPeriodicFlushMessage extends Lambda implements Function0 {
    public static final ShutDownPeriodicFlushMessage INSTANCE = new ShutDownPeriodicFlushMessage();

    public ShutDownPeriodicFlushMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager shutDownPeriodicFlush() : ";
    }
}
