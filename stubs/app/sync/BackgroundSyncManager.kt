// Stands in for the push/analytics SDK's background data sync (renamed). No SDK data leaves the app
// here, so a sync never succeeds, and neither a retry nor a periodic sync is scheduled.
package app.sync

import android.content.Context
import app.privacy.JobMeta

object BackgroundSyncManager {
    class Scheduler {
        fun schedule(context: Context, syncType: String) {
        }
    }

    @JvmField val scheduler = Scheduler()

    @JvmStatic
    fun syncData(context: Context, canAuthenticate: Boolean): Boolean = false

    @JvmStatic
    fun scheduleRetry(jobMeta: JobMeta, context: Context, canAuthenticate: Boolean) {
    }
}
