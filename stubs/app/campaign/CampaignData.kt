// Stands in for the push/analytics SDK's in-app campaign (renamed as app.campaign.CampaignData): its
// meta (id, template type, trigger, display delay) and its state.
package app.campaign

import org.json.JSONObject
import campaignmodel.CampaignState as State

class CampaignData(val campaignMeta: Meta, val campaignState: State) {
    class Meta(val campaignId: String, val templateType: String, val trigger: JSONObject?, val displayDelay: Long)
}
