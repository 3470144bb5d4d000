/*
 * Supplies a log message with the helper's logTag stating push repost campaigns data is about to
 * migrate.
 */
package app.migration

internal class PushRepostMigrationStartLog(
    private val helper: DatabaseMigrationHelper
) : () -> String {
    override fun invoke(): String {
        return "${helper.logTag} migratePushRepostCampaignsTable() : will migrate data"
    }

}
