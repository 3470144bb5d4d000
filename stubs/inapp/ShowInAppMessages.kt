// Stands in for the push/analytics SDK's log messages of the in-app display controller (renamed):
// each gives its text when the logger asks for it.
package inapp

import ej.CampaignPayload

class ShowInAppStartMessage(private val controller: InAppDisplayController) : () -> String {
    override fun invoke() = "${controller.tag} showInAppOnConfigurationChange() : Will try to show in-app, if required."
}

class CampaignNotSupportedMessage(private val controller: InAppDisplayController, private val campaign: CampaignPayload) : () -> String {
    override fun invoke() = "${controller.tag} showInAppOnConfigurationChange() : Campaign ${campaign.campaignId} not supported in current orientation."
}

class ShowInAppErrorMessage(private val controller: InAppDisplayController) : () -> String {
    override fun invoke() = "${controller.tag} showInAppOnConfigurationChange() : "
}
