/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, whose invoke returns a fixed log prefix
 * naming the reports manager's backgroundSync step.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BackgroundSyncMessage extends Lambda implements Function0 {
    public static final BackgroundSyncMessage INSTANCE = new BackgroundSyncMessage();

    public BackgroundSyncMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager backgroundSync() : ";
    }
}
