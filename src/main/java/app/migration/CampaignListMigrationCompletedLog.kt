/*
 * Supplies a log message with the helper's logTag stating the campaign list migration completed.
 */
package app.migration

internal class CampaignListMigrationCompletedLog(
    private val helper: DatabaseMigrationHelper
) : () -> String {
    override fun invoke(): String {
        return "${helper.logTag} migrateCampaignListTable() : migration completed"
    }
}
