/*
 * Supplies a log message with the helper's logTag stating campaign list data is about to migrate.
 */
package app.migration

internal class CampaignListMigrationStartLog(
    private val helper: DatabaseMigrationHelper
) : () -> String {
    override fun invoke(): String {
        return "${helper.logTag} migrateCampaignListTable() : will migrate data"
    }
}
