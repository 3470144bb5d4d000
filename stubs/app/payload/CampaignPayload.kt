// Stands in for the push/analytics SDK's in-app campaign payload (renamed): the campaign's meta and
// the screen orientations it can be shown in.
package app.payload

import app.campaign.CampaignData

open class CampaignPayload(val metaData: CampaignData.Meta, private val supportedStates: Set<Int>) {
    fun templateType(): String = metaData.templateType

    fun supportedStates(): Set<Int> = supportedStates
}
