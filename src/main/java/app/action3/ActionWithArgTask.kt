/*
 * Another kind-dispatched Runnable, this one holding an extra argument. Both target and argument
 * are cast to the types the chosen branch expects, so a mismatched pair fails with
 * ClassCastException at run time. The larger branches show a pending in-app campaign on the
 * calling activity and sync a change-detection timestamp from a JSON response into the local
 * database. Another stores a per-tile page status row for the home screen, inserting it or
 * updating it. The other kinds forward the argument to a callback, run a job and then its
 * completion function, or mark a download finished in an adapter.
 */
package app.action3

import app.courses.click.CourseContentAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.ids.ApiRequester
import ng.CameraController
import ng.CameraFrame
import app.tasks2.CallbackRunnable
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFf1pSDK
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.table.HomeApiStatusTable
import com.elranex.android.table.PigibagTable
import com.elranex.android.table.VideosDownload
import dao.ApiStatusDao
import dao.DaoProvider
import errors.ErrorListener
import inapp.CampaignNotSupportedMessage
import inapp.InAppActivityTracker
import inapp.InAppDisplayController
import app.inapp.InAppInstanceProvider
import app.inapp.InAppUtils
import inapp.ShowInAppErrorMessage
import inapp.ShowInAppStartMessage
import `in`.dortarix.hypersdk.analytics.LogSessioniser
import `in`.dortarix.hypersdk.core.JBridge
import jobs.SdkJob
import org.json.JSONObject
import app.privacy.SdkInstance

class ActionWithArgTask(@JvmField val target: Any, @JvmField val argument: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> AFa1dSDK.c(target as AFa1dSDK, argument as AFf1pSDK)
            1 -> PlayerNotificationManager.BitmapCallback.a(target as PlayerNotificationManager.BitmapCallback,
                    argument as Bitmap)
            2 -> (target as CameraController).run {
                val frame = argument as CameraFrame
                // Frames that arrive before isWarmedUp are dropped, not queued; later frames are
                // posted to handler wrapped in a CallbackRunnable.
                if (isWarmedUp) {
                    handler.post(CallbackRunnable(this, frame, 1))
                }
                Unit
            }
            3 -> (target as SdkJob).run {
                val onComplete = argument as Function1<SdkJob, *>
                // The job's runnable runs on this thread first, then onComplete receives the job;
                // if runnable throws, onComplete is never called.
                runnable.run()
                onComplete.invoke(this)
                Unit
            }
            4 -> (target as Activity).run {
                val sdkInstance: SdkInstance = argument as SdkInstance
                // lazily creates the shared controller
                var instance: InAppDisplayController? = InAppDisplayController.instance
                // This is double-checked locking: the read outside the lock avoids locking once
                // the instance exists, and the re-read inside it stops two threads from each
                // creating a controller.
                if (instance == null) {
                    synchronized(InAppDisplayController::class.java) {
                        instance = InAppDisplayController.instance
                        if (instance == null) {
                            instance = InAppDisplayController()
                        }
                        InAppDisplayController.instance = instance
                    }
                }
                val controller = instance!!
                sdkInstance.logger.log(message = ShowInAppStartMessage(controller))
                try {
                    val campaign = controller.pendingDisplay.campaign
                    // With no pending campaign, nothing is shown and the pending state is left as
                    // it is.
                    if (campaign != null) {
                        InAppInstanceProvider.getControllerForInstance(sdkInstance).viewHandler.reset()
                        // If the pending state is not among the campaign's supported states, the
                        // campaign is dropped. The showing flag is cleared and the pending display
                        // reset, so a later call does not retry it.
                        if (!InAppUtils.isSupportedState(controller.pendingDisplay.state, campaign.supportedStates())) {
                            sdkInstance.logger.log(message = CampaignNotSupportedMessage(controller, campaign))
                            InAppActivityTracker.setInAppShowing(false)
                            controller.clearPending()
                        } else {
                            val viewHandler = InAppInstanceProvider.getControllerForInstance(sdkInstance).viewHandler
                            val inAppView: View? = viewHandler.createView(campaign, InAppUtils.getViewCreationMeta(applicationContext))
                            // The view is attached only when it was built and this activity is
                            // still the tracked current one. Otherwise the campaign is discarded
                            // the same way as an unsupported one.
                            if (inAppView != null && javaClass.name == InAppActivityTracker.getCurrentActivityName()) {
                                InAppInstanceProvider.getControllerForInstance(sdkInstance).viewHandler.addView(this, inAppView, campaign, true)
                            } else {
                                InAppActivityTracker.setInAppShowing(false)
                                controller.clearPending()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while building or adding the view is logged at level 1 and not
                    // rethrown.
                    sdkInstance.logger.log(1, e, ShowInAppErrorMessage(controller))
                }
            }
            5 -> (target as ErrorListener).onError(argument as Exception)
            6 -> (target as ApiRequester.DatabaseCallback).run {
                val response = argument as JSONObject
                try {
                    // When j() returns false, the database is reopened from the application
                    // context, both connections are opened and write-ahead logging is turned on. A
                    // failure there is printed, and the code continues with whatever database is
                    // set.
                    if (!owner.database.j()) {
                        owner.database = UtkashRoom.getInstance(MakeMyExam.appContext)
                        owner.database.c.writableDatabase
                        owner.database.c.readableDatabase
                        owner.database.c.setWriteAheadLoggingEnabled(true)
                    }
                } catch (e: java.lang.Exception) {
                    e.toString()
                    e.printStackTrace()
                }
                owner.database.j()
                // The stored cd_time is compared with the response's. For example, stored 100
                // against 150 triggers a changedetecter request, while 150 against 150 does not.
                // Either way the stored value is then overwritten. A missing cd_time reads as 0
                // through optLong, so it never triggers a request.
                if ((owner.database.pigibagDao() as DaoProvider).exists(MakeMyExam.userId)) {
                    val pigibagTable: PigibagTable = (owner.database.pigibagDao() as DaoProvider).getByUser(MakeMyExam.userId)
                    if (pigibagTable!!.cdtimestamp.toLong() < response.optLong("cd_time")) {
                        owner.request("changedetecter", "", false, false)
                    }
                    (owner.database.pigibagDao() as DaoProvider).updateTimestamp(MakeMyExam.userId, response.optLong("cd_time").toString())
                } else {
                    val pigibagTable = PigibagTable()
                    pigibagTable.user_id = MakeMyExam.userId
                    pigibagTable.cdtimestamp = response.optLong("cd_time").toString()
                    val time: Long = response.optLong("cd_time")
                    // With no row for this user, the request is always made, and the new row
                    // records the response's cd_time.
                    owner.request("changedetecter", "", false, false)
                    (owner.database.pigibagDao() as DaoProvider).insert(pigibagTable)
                }
                Unit
            }
            7 -> (target as CourseContentAdapter).run {
                val videosDownload: VideosDownload = argument as VideosDownload
                // Marks the downloaded item as complete in the adapter, matched by its video name.
                setDownloadStatus(videosDownload.video_name, true)
            }
            8 -> (target as HomeActivity).run {
                val `as`: String = argument as String
                // Rows are keyed by user plus a composite id joined with underscores. For example,
                // course 5, tile 2, type 1 and layer 0 give 5_2_1_0. An existing row gets the new
                // page and status; otherwise a new row is inserted.
                if ((database.homeApiStatusDao() as ApiStatusDao).exists(MakeMyExam.userId, "${courseId}_${tileId}_${tileType}_${layerId}")) {
                    (database.homeApiStatusDao() as ApiStatusDao).update(page.toString(), `as`, "${courseId}_${tileId}_${tileType}_${layerId}", MakeMyExam.userId)
                } else {
                    val homeApiStatusTable = HomeApiStatusTable()
                    homeApiStatusTable.status = `as`
                    homeApiStatusTable.main_id = "${courseId}_${tileId}_${tileType}_${layerId}"
                    homeApiStatusTable.user_id = MakeMyExam.userId
                    homeApiStatusTable.page = page.toString()
                    (database.homeApiStatusDao() as ApiStatusDao).insert(homeApiStatusTable)
                }
                Unit
            }
            9 -> LogSessioniser.d(target as JSONObject, argument as String)
            else -> JBridge.m(target as JBridge, argument as String)
        }
    }
}
