// Stands in for the push/analytics SDK's log messages of the event-triggered in-app handler
// (renamed): each gives its text when the logger asks for it.
package app.inapp

import app.campaign.CampaignData

class TriggerStartMessage(private val handler: EventTriggerHandler) : () -> String {
    override fun invoke() = "${handler.tag} showTriggeredInApp() : "
}

class CampaignSelectedMessage(private val handler: EventTriggerHandler, private val campaign: CampaignData) : () -> String {
    override fun invoke() = "${handler.tag} showTriggeredInApp() : Selected campaign: ${campaign.campaignMeta.campaignId}"
}

class TriggerErrorMessage(private val handler: EventTriggerHandler) : () -> String {
    override fun invoke() = "${handler.tag} showTriggeredInApp() : "
}
