/*
 * Open base for in-app data that pairs a CampaignData with the AccountMeta handled by BaseData.
 */
package app.campaign2

import app.account.AccountMeta
import app.account.BaseData

open class InAppBaseData(
    val campaignData: CampaignData,
    accountMeta: AccountMeta
) :BaseData(accountMeta) {
    override fun toString(): String =
        "InAppBaseData(campaignData='$campaignData', accountMeta=$accountMeta)"
}
