// Stands in for the push/analytics SDK's log messages of the background sync job (renamed): each
// gives its text when the logger asks for it.
package app.sync

object SyncStartMessage : () -> String {
    override fun invoke() = "Core_BackgroundSyncManager onStartJob() : "
}

class SyncResultMessage(private val synced: Boolean) : () -> String {
    override fun invoke() = "Core_BackgroundSyncManager onStartJob() : Sync successful: $synced"
}

object SyncErrorMessage : () -> String {
    override fun invoke() = "Core_BackgroundSyncManager onStartJob() : "
}
