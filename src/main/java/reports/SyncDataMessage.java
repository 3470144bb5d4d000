/*
 * Singleton zero-argument Kotlin lambda whose invoke returns the constant log prefix for the data
 * sync.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SyncDataMessage extends Lambda implements Function0 {
    public static final SyncDataMessage INSTANCE = new SyncDataMessage();

    public SyncDataMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager syncData() : ";
    }
}
