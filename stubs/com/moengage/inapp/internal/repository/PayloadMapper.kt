// Stands in for MoEngage's in-app PayloadMapper (minified a: the campaign of a stored campaign row).
package com.moengage.inapp.internal.repository

import app.campaign.CampaignData
import app.inapp.InAppRepository

class PayloadMapper {
    fun a(entity: InAppRepository.CampaignEntity): CampaignData = entity.campaign
}
