/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, whose invoke returns a fixed log line
 * announcing background work for all instances.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RunMessage extends Lambda implements Function0 {
    public static final RunMessage INSTANCE = new RunMessage();

    public RunMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager run() : Initiating background for all instances";
    }
}
