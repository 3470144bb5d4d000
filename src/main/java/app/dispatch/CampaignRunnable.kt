/*
 * Holds four untyped arguments and a kind, and run casts them to what that kind needs. Kind 0
 * forwards to a media event dispatcher, and any kind other than 0 and 1 forwards to a DuiInterface
 * helper. Kind 1 matches an event against in-app campaigns: it loads the campaigns tied to the
 * event name and keeps those whose trigger accepts the event attributes. It then selects one,
 * fetches its payload, and schedules it, hands it to the callback or shows it.
 */
package app.dispatch

import android.content.Context
import app.campaign.CampaignData
import app.core.log.TimeUtils
import app.events.EventCallback
import app.inapp.CampaignSelectedMessage
import app.inapp.EventTriggerHandler
import app.inapp.InAppInstanceProvider
import app.inapp.InAppUtils
import app.inapp.TriggerErrorMessage
import app.inapp.TriggerEvaluator
import app.inapp.TriggerStartMessage
import app.json.EventJsonHelper
import app.payload.SelfHandledPayload
import app.privacy.SdkInstance
import app.privacy.TrackedEvent
import app.trigger.EventTriggerMeta
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import `in`.dortarix.hypersdk.core.DuiInterface
import `in`.dortarix.hypersdk.core.SdkTracker

// Runs one of several small tasks, picked by kind.
class CampaignRunnable(
    val first : Any?,
    val second : Any?,
    val third : Any?,
    val fourth : Any?,
    val kind : Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> MediaSourceEventListener.EventDispatcher.b(this.first as MediaSourceEventListener.EventDispatcher, this.second as MediaSourceEventListener, this.third as MediaSource.MediaPeriodId, this.fourth as MediaSourceEventListener.MediaLoadData)
            1 -> {
                val context = this.first as Context
                val sdkInstance = this.second as SdkInstance
                val event = this.third as TrackedEvent
                val callback = this.fourth as EventCallback?
                val triggerHandler = EventTriggerHandler(context, sdkInstance)
                try {
                    triggerHandler.sdkInstance.logger.log(message = TriggerStartMessage(triggerHandler))
                    // When canProcess returns false, nothing is synced or evaluated and only the
                    // start message has been logged.
                    if (InAppUtils.canProcess(triggerHandler.context, triggerHandler.sdkInstance)) {
                        InAppUtils.syncIfRequired(triggerHandler.context, triggerHandler.sdkInstance)
                        val campaigns = triggerHandler.repository.getCampaignsForEvent(event.name)
                        val attributes = EventJsonHelper.transform(event.attributes)
                        // The event attributes are converted to JSON and passed to
                        // enrichAttributes before any trigger is evaluated, so each trigger sees
                        // that enriched object.
                        triggerHandler.enrichAttributes(attributes)
                        // Only campaigns whose trigger matches the event attributes are eligible.
                        val eligibleCampaigns = ArrayList<CampaignData>()
                        for (campaign in campaigns) {
                            val trigger = campaign.campaignMeta.trigger
                            val matches = if (trigger != null) {
                                TriggerEvaluator(triggerHandler.sdkInstance).evaluate(trigger, attributes)
                            } else {
                                // A campaign with no trigger is never eligible here, whatever the
                                // event carries.
                                false
                            }
                            if (matches) {
                                eligibleCampaigns.add(campaign)
                            }
                        }
                        // selectCampaign receives only the matching campaigns; a null result ends
                        // the task with nothing shown.
                        val campaign = triggerHandler.selectCampaign(eligibleCampaigns)
                        if (campaign != null) {
                            triggerHandler.sdkInstance.logger.log(message = CampaignSelectedMessage(triggerHandler, campaign))
                            // The trigger meta records the event name, a new transform of the
                            // event attributes and the current time.
                            val payload = triggerHandler.fetchPayload(campaign, EventTriggerMeta(event.name, EventJsonHelper.transform(event.attributes), TimeUtils.currentMillis()))
                            if (payload != null) {
                                // Delayed campaigns go to the instance's controller to be
                                // displayed later, together with the callback. Otherwise
                                // self-handled templates go to the callback, and every other
                                // template is shown at once.
                                if (InAppUtils.isDelayed(campaign)) {
                                    InAppInstanceProvider.getControllerForInstance(triggerHandler.sdkInstance).scheduleDisplay(triggerHandler.context, campaign, payload, callback)
                                } else if (payload.templateType() == "SELF_HANDLED") {
                                    // A self-handled payload arriving without a callback is
                                    // dropped, because no branch here renders it.
                                    if (callback != null) {
                                        triggerHandler.deliverSelfHandled(payload as SelfHandledPayload, callback)
                                    }
                                } else {
                                    triggerHandler.controller.viewHandler.show(triggerHandler.context, campaign, payload)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Catching Throwable means errors as well as exceptions are logged here
                    // instead of escaping the runnable.
                    triggerHandler.sdkInstance.logger.log(1, e, TriggerErrorMessage(triggerHandler))
                }
            }
            else -> DuiInterface.h(this.first as DuiInterface, this.second as String, this.third as String, this.fourth as SdkTracker)
        }
    }
}
