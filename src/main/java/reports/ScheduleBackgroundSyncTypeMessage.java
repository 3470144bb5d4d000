/*
 * Zero-argument Kotlin lambda that builds a scheduling log line on each call from the handler's a
 * field and the SyncMeta; string concatenation uses its toString, or "null" when it is absent.
 */
package reports;

import com.moengage.core.internal.data.reports.SyncHandler;

import app.report.SyncMeta;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ScheduleBackgroundSyncTypeMessage extends Lambda implements Function0 {
    public final SyncHandler syncHandler;
    public final SyncMeta syncMeta;

    @Override
    public Object invoke() {
        return this.syncHandler.a + " scheduleBackgroundSync() : Scheduling background sync, type: " + this.syncMeta;
    }

    public ScheduleBackgroundSyncTypeMessage(SyncHandler syncHandler, SyncMeta syncMeta) {
        super(0);
        this.syncHandler = syncHandler;
        this.syncMeta = syncMeta;
    }
}
