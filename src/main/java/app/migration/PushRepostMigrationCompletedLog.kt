/*
 * Supplies a log message with the helper's logTag stating the push repost campaigns migration
 * completed.
 */
package app.migration

internal class PushRepostMigrationCompletedLog(
    private val helper: DatabaseMigrationHelper
) : () -> String {
    override fun invoke(): String {
        return "${helper.logTag} migratePushRepostCampaignsTable() : migration completed"
    }
}
