// Stands in for the push/analytics SDK's log messages of the in-app campaign state updater (renamed):
// each gives its text when the logger asks for it.
package campaignstate

import app.campaign.CampaignState

class NotSelfHandledMessage(private val updater: CampaignState) : () -> String {
    override fun invoke() = "${updater.tag} update() : Campaign ${updater.campaignId} is not self-handled, will not update."
}

class UpdateStateErrorMessage(private val updater: CampaignState) : () -> String {
    override fun invoke() = "${updater.tag} update() : "
}
