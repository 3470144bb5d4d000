// Stands in for the push/analytics SDK's event-triggered in-app handler (renamed): the campaigns an
// event may trigger, which one to show, and its payload. Payloads come from the SDK's server, which
// isn't reached here, so none is fetched.
package app.inapp

import android.content.Context
import app.campaign.CampaignData
import app.events.EventCallback
import app.payload.SelfHandledPayload
import app.privacy.SdkInstance
import app.trigger.EventTriggerMeta
import ej.CampaignPayload
import org.json.JSONObject

class EventTriggerHandler(val context: Context, val sdkInstance: SdkInstance) {
    val tag = "InApp_EventTriggerHandler"
    val repository = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)
    val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)

    // No attributes are added to the event's own here.
    fun enrichAttributes(attributes: JSONObject) {
    }

    fun selectCampaign(campaigns: List<CampaignData>): CampaignData? = campaigns.firstOrNull()

    fun fetchPayload(campaign: CampaignData, triggerMeta: EventTriggerMeta): CampaignPayload? = null

    fun deliverSelfHandled(payload: SelfHandledPayload, callback: EventCallback) {
        callback.onEvent(payload.data)
    }
}
