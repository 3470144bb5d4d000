/*
 * Identifies a campaign by id and name together with its context; toString prints all three
 * fields.
 */
package app.campaign2

class CampaignData(
       val campaignId: String,
    val campaignName: String,
    val campaignContext: CampaignContext
) {
    override fun toString(): String =
        "CampaignData(campaignId=$campaignId, campaignName=$campaignName, campaignContext=$campaignContext)"
}
