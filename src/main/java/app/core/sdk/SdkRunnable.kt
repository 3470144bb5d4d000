/*
 * Bundles seven deferred tasks into one Runnable: the constructor captures three untyped arguments
 * and an integer selector, and run() casts the arguments to the types its branch expects. Values 0
 * to 5 pick fixed branches and any other value falls to the last, so callers must pair each
 * selector with matching argument types or a cast throws ClassCastException. Branches 0 to 3 catch
 * and log their own failures, while branches 4, 5 and the last let exceptions leave run().
 */
package app.core.sdk

import aj.InAppManager
import aj.InAppValidator
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.moengage.core.internal.model.ResultFailure
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.model.MyCourse
import ej.CampaignPayload
import hk.PushListener
import app.notification.PushProvider
import app.notification.PushToken
import `in`.dortarix.hypersdk.core.DuiInterface
import `in`.dortarix.hypersdk.core.DortarixServices
import `in`.dortarix.hypersdk.core.SdkTracker
import java.util.HashSet
import jh.ActivityStateErrorLog
import jh.ActivityStateHandler
import kj.DraftHelper
import app.logging.Logger2 as Logger
import app.privacy.ActivityMeta
import app.privacy.ResultSuccess
import app.privacy.SdkInstance
import app.core.log.AppUtils
import app.campaign.CampaignDataLog
import app.campaign.CampaignErrorLog
import app.campaign.CampaignPayloadLog
import app.campaign.CampaignShowHelper
import app.setup.ResultCallback
import app.account.LogoutData
import push.notification2.TokenAvailableAltLog
import push.notification2.TokenAvailableLog

// Runs one of several deferred tasks, chosen by taskType, on the captured arguments.
class SdkRunnable(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val cb = param1 as ResultCallback
                val data = param2 as LogoutData
                val helper = param3 as LogoutHandler
                // An exception from the callback is logged at level 1 with
                // NotifyLogoutCompleteMessage as its text and does not escape run().
                try {
                    cb.onResult(data)
                } catch (e: Exception) {
                    helper.sdkInstance.logger.log(1, e, NotifyLogoutCompleteMessage(helper))
                }
            }
            1 -> {
                val handler = param1 as ActivityStateHandler
                val activity = param2 as Activity
                val meta = param3 as ActivityMeta
                // The cleanup receives the application context, not the activity.
                val context = activity.applicationContext
                val sdkInstance = handler.sdkInstance
                try {
                    sdkInstance.logger.log(message = ActivityStateErrorLog(handler))
                    // ActivityStateErrorLog is logged first, then logged again at level 1 with the
                    // exception if getInstance or clearCache throws.
                    CacheCleanupThread.getInstance(context.applicationContext, sdkInstance).clearCache(meta)
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, ActivityStateErrorLog(handler))
                }
            }
            2 -> {
                val context = param1 as Context
                val sdkInstance = param2 as SdkInstance
                val campaignId = param3 as String
                val helper = CampaignShowHelper(context, sdkInstance, campaignId)
                try {
                    // The repository is fetched before validation, so a throw here reaches the
                    // outer catch even when validation would fail.
                    val repo = InAppManager.info(helper.context, helper.sdkInstance)
                    helper.sdkInstance.logger.log(message = CampaignDataLog(helper))
                    // When validation fails the branch ends with no error shown.
                    if (InAppValidator.isValid(helper.context, helper.sdkInstance)) {
                        // A blank id, such as an all-space string, only logs an error; nothing is
                        // marked seen or fetched.
                        if (helper.campaignId.isBlank()) {
                            helper.sdkInstance.logger.log(message = CampaignErrorLog(helper))
                        } else {
                            // Marked seen before the fetch, so the id stays marked even when the
                            // fetch returns null or a failure.
                            DraftHelper(helper.context, helper.sdkInstance).markSeen(listOf(helper.campaignId))
                            val result = repo.getCampaign(helper.campaignId, AppUtils.getMeta(helper.context))
                            if (result == null) {
                                // A null result shows a fixed message with the id appended and
                                // skips the payload log.
                                helper.showError("Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support. Draft-id: ${helper.campaignId}")
                            } else {
                                // A failure shows its carried text plus the id, a success shows
                                // the payload, and any other result shows nothing; all three are
                                // then logged.
                                if (result is ResultFailure) {
                                    helper.showError("${result.a as String} Draft-Id: ${helper.campaignId}")
                                } else if (result is ResultSuccess) {
                                    helper.show(result.data as CampaignPayload)
                                }
                                helper.sdkInstance.logger.log(message = CampaignPayloadLog(helper))
                            }
                        }
                    }
                } catch (e: Exception) {
                    helper.sdkInstance.logger.log(1, e, CampaignPayloadLog(helper))
                }
            }
            3 -> {
                val listeners = param1 as Set<PushListener>
                val newToken = param2 as String
                val pushService = param3 as PushProvider
                try {
                    for (listener in listeners) {
                        // Catching Throwable per listener lets the loop continue past a failing
                        // listener; the outer catch covers failures of the iteration itself.
                        try {
                            listener.onTokenAvailable(PushToken(newToken, pushService))
                        } catch (t: Throwable) {
                            Logger.log(1, t, TokenAvailableLog.INSTANCE)
                        }
                    }
                } catch (t: Throwable) {
                    Logger.log(1, t, TokenAvailableAltLog.INSTANCE)
                }
            }
            4 -> {
                val activity = param1 as DownloadViewPagerActivity
                val courses = param2 as MyCourse
                val paidIds = param3 as HashSet<Any?>
                // Every course gets its stored lock message rewritten for the current user, keyed
                // by its id followed by "#".
                for (course in courses.data) {
                    // For a paid id with lock_message "Expired", the row gets "Expired"; a null or
                    // empty message, or an id missing from paidIds, writes an empty string.
                    if (paidIds.contains(course.id)) {
                        if (course.lock_message == null || course.lock_message.isEmpty()) {
                            activity.database.videoDownloadDao().updateLockMessage(
                                course.id + "#", "", MakeMyExam.userId
                            )
                            course.id
                        } else {
                            activity.database.videoDownloadDao().updateLockMessage(
                                course.id + "#", course.lock_message, MakeMyExam.userId
                            )
                            course.id
                        }
                    } else {
                        activity.database.videoDownloadDao().updateLockMessage(
                            course.id + "#", "", MakeMyExam.userId
                        )
                        course.id
                    }
                }
            }
            5 -> {
                val self = param1 as DuiInterface
                val activityId = param2 as String
                val terminator = param3 as SdkTracker
                // Passes the three arguments unchanged to DuiInterface.f, with no exception
                // handling around the call.
                DuiInterface.f(self, activityId, terminator)
            }
            else -> {
                // Reached for every selector outside 0 to 5, including negative values.
                val self = param1 as DortarixServices
                val fragmentActivity = param2 as FragmentActivity
                val viewGroup = param3 as ViewGroup
                DortarixServices.e(self, fragmentActivity, viewGroup)
            }
        }
    }
}
