// Stands in for the push/analytics SDK's in-app controller (renamed): shows campaigns through its view
// handler. No delay is kept here, so a delayed campaign is shown at once.
package app.inapp

import android.content.Context
import app.campaign.CampaignData
import app.events.EventCallback
import app.payload.SelfHandledPayload
import ej.CampaignPayload

class InAppModuleController {
    val viewHandler = ViewHandler()

    fun scheduleDisplay(context: Context, campaign: CampaignData, payload: CampaignPayload, callback: EventCallback?) {
        if (payload is SelfHandledPayload) {
            callback?.onEvent(payload.data)
        } else {
            viewHandler.show(context, campaign, payload)
        }
    }
}
