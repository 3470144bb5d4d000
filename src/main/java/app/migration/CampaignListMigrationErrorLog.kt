/*
 * Supplies only the helper's logTag and the method name ending in a colon, with no error text.
 */
package app.migration

internal class CampaignListMigrationErrorLog(private val helper: DatabaseMigrationHelper) : () -> String {
    override fun invoke(): String {
        return "${helper.logTag} migrateCampaignListTable() : "
    }
}
