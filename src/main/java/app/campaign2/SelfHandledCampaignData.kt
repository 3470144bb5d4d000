/*
 * Adds a SelfHandledCampaign to the campaign and account data of InAppBaseData, passing both up by
 * named arguments; toString prints all three.
 */
package app.campaign2

import app.account.AccountMeta

class SelfHandledCampaignData(
    campaignData: CampaignData,
    accountMeta: AccountMeta,
    val selfHandledCampaign: SelfHandledCampaign
) : InAppBaseData(campaignData = campaignData, accountMeta = accountMeta) {
    override fun toString(): String =
        "SelfHandledCampaignData(campaignData=$campaignData,accountMeta=$accountMeta, selfHandledCampaign=$selfHandledCampaign"
}
