/*
 * Singleton zero-argument Kotlin lambda whose invoke returns the constant log prefix for the
 * asynchronous data sync.
 */
package reports;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SyncDataAsyncMessage extends Lambda implements Function0 {
    public static final SyncDataAsyncMessage INSTANCE = new SyncDataAsyncMessage();

    public SyncDataAsyncMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager syncDataAsync() : ";
    }
}
