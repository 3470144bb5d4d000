/*
 * Zero-argument Kotlin lambda that builds its log line on each call from the handler's a field, a
 * fixed scheduling text and the sync type string.
 */
package reports;

import com.moengage.core.internal.data.reports.SyncHandler;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ScheduleBackgroundSyncMessage extends Lambda implements Function0 {
    public final SyncHandler syncHandler;
    public final String type;

    @Override
    public Object invoke() {
        return this.syncHandler.a + " scheduleBackgroundSync() : Scheduling background sync, type: " + this.type;
    }

    public ScheduleBackgroundSyncMessage(SyncHandler syncHandler, String type) {
        super(0);
        this.syncHandler = syncHandler;
        this.type = type;
    }
}
