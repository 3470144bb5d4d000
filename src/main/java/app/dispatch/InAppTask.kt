/*
 * Updates the display state of one stored in-app campaign, or passes the four media load values to
 * EventDispatcher.g, depending on kind. For the campaign path it builds a CampaignState updater
 * from the captured values and fetches the campaign from the instance's repository. It turns that
 * record into a campaign with meta and state through PayloadMapper, records the show time, writes
 * a state with the show count raised by one, and refreshes the cache. Each step logs through the
 * updater's SDK logger, and any exception inside the try is logged as an update error rather than
 * rethrown.
 */
package app.dispatch

import android.content.Context
import campaignmodel.CampaignState
import app.campaign.CampaignState as CampaignStateUpdater
import campaignstate.NotSelfHandledMessage
import app.campaign.StateUpdatesMessage
import campaignstate.UpdateStateErrorMessage
import app.campaign.UpdateStateMessage
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.moengage.inapp.internal.repository.PayloadMapper
import app.core.log.TimeUtils
import app.inapp.InAppInstanceProvider
import inapptypes.UpdateType
import app.privacy.SdkInstance

// Runs one of two deferred tasks, chosen by kind, with four captured values.
class InAppTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 takes the media branch and every other value takes the campaign branch. The casts
        // sit outside the try, so values that do not match the chosen branch throw
        // ClassCastException out of run.
        when (kind) {
            0 -> MediaSourceEventListener.EventDispatcher.g(
                first as MediaSourceEventListener.EventDispatcher,
                second as MediaSourceEventListener,
                third as MediaSourceEventListener.LoadEventInfo,
                fourth as MediaSourceEventListener.MediaLoadData
            )
            else -> {
                val context = first as Context
                val sdkInstance = second as SdkInstance
                val updateType = third as UpdateType
                val campaignId = fourth as String
                val updater = CampaignStateUpdater(context, sdkInstance, updateType, campaignId, false)
                try {
                    updater.sdkInstance.logger.log(message = UpdateStateMessage(updater))
                    val currentMillis = TimeUtils.currentMillis()
                    val repository = InAppInstanceProvider.getRepositoryForInstance(updater.context, updater.sdkInstance)
                    // A null entity means no campaign is stored under that id, and the task ends
                    // without logging anything further.
                    val entity = repository.getCampaignById(updater.campaignId)
                    if (entity != null) {
                        val campaign = PayloadMapper().a(entity)
                        if (updater.isSelfHandledOnly && campaign.campaignMeta.templateType != "SELF_HANDLED") {
                            updater.sdkInstance.logger.log(message = NotSelfHandledMessage(updater))
                        } else {
                            // The last show time is stored before the campaign state is written,
                            // so it stays recorded even if the state update later throws.
                            repository.localRepository.storeLastShowTime(currentMillis)
                            val state = campaign.campaignState
                            // Count one more show and stamp it with the current time.
                            val newState = CampaignState(state.showCount + 1L, currentMillis, state.isClicked)
                            val id = campaign.campaignMeta.campaignId
                            // For example, a stored showCount of 3 is written as 4, and isClicked
                            // is copied unchanged. The returned count goes into the log message,
                            // and updateCache runs after the write so cached campaigns see the new
                            // state.
                            val count = repository.updateCampaignState(newState, id)
                            repository.updateCache()
                            updater.sdkInstance.logger.log(message = StateUpdatesMessage(updater, count))
                        }
                    }
                } catch (e: Exception) {
                    updater.sdkInstance.logger.log(1, e, UpdateStateErrorMessage(updater))
                }
            }
        }
    }
}
