// Stands in for the push/analytics SDK's self-handled in-app payload (renamed): the campaign data
// handed to the app, which shows it itself.
package app.payload

import app.campaign2.SelfHandledCampaignData
import ej.CampaignPayload

class SelfHandledPayload(campaignId: String, supportedStates: Set<Int>, val data: SelfHandledCampaignData) :
    CampaignPayload(campaignId, "SELF_HANDLED", supportedStates)
