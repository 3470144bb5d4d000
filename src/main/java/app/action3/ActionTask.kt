/*
 * A single Runnable type picks one action by an integer kind fixed at construction. run casts the
 * stored target to the type that kind expects and acts on it, so each target must match its kind
 * or run throws ClassCastException. Most kinds are one-line delegations. The longer branches start
 * several modules under a shared lock, reload locked-course and download lists for the downloads
 * screen, copy saved locked batches from preferences into the live class screen, and refresh user
 * history before posting a follow-up task to the UI thread.
 */
package app.action3

import addon.AddonModuleManager
import android.content.Context
import android.view.View
import callbacks.ResultCallback
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.appsflyer.internal.AFf1bSDK
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView
import com.google.gson.Gson
import com.journeyapps.barcodescanner.CaptureManager
import com.moengage.core.internal.push.PushManager
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.LiveClass.Activity.LiveClassActivity
import com.elranex.android.Model.CourseLockModel
import com.elranex.android.UserHistory.UserHistoryActivity
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.quizPart.RenroVelPageActivity
import config.SdkState
import core.CoreInitializer
import db.CourseDao
import dao.DownloadDao
import dao.DownloadRecordDao
import dispatch.ResultDispatcher
import extension.ExtensionModuleManager
import feature.FeatureModuleManager
import `in`.dortarix.hypernfc.NfcActivity
import `in`.dortarix.hypersdk.core.DortarixServices
import app.listeners.DotsPagerHost
import initialization.ModuleInitCompleteMessage
import initialization.ModuleInitStartMessage
import initialization.ModuleInitializer
import app.logging.Logger2
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.prefs.PrefsManager
import pushamp.PushAmpManager
import tasks.BackgroundTaskRunner

/**
 * target must be the type named in the branch for kind; any kind outside 0 to 12 falls to the else
 * branch, which expects a DortarixServices.
 */
class ActionTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> AFa1dSDK.a(target as AFc1zSDK)
            1 -> AFf1bSDK.a(target as AFf1bSDK)
            2 -> (target as AdsLoader).stop()
            3 -> SphericalSurfaceView.b(target as SphericalSurfaceView)
            4 -> (target as CaptureManager).a.finish()
            5 -> {
                val context = target as Context
                // Holding ModuleInitializer.lock stops two callers of this branch, or any other
                // code taking that lock, from interleaving the start-up sequence.
                synchronized(ModuleInitializer.lock) {
                    // When SdkState.isReady is false, nothing is started and neither the start nor
                    // the completion message is logged.
                    if (SdkState.isReady) {
                        Logger2.log(5, null, ModuleInitStartMessage)
                        // Core initialisation runs first. Each handler after it is skipped when
                        // null, so an absent module is simply not started and the rest still are.
                        CoreInitializer.initialise(context)
                        PushManager.a_4.a(context)
                        FeatureModuleManager.handler?.initialiseModule(context)
                        PushManager.c?.initialiseModule(context)
                        PushManager.d?.initialiseModule(context)
                        PushAmpManager.handler?.initialise(context)
                        ExtensionModuleManager.handler?.initialiseModule(context)
                        AddonModuleManager.handler?.initialiseModule(context)
                        Logger2.log(5, null, ModuleInitCompleteMessage)
                    }
                }
            }
            6 -> ((target as ResultDispatcher).callback as ResultCallback).onResult(0, null)
            7 -> (target as DotsPagerHost).refresh()
            8 -> (target as DownloadViewPagerActivity).run {
                try {
                    // The list is cleared before the query so repeated runs do not pile up
                    // entries; it stays empty when the user has no locked courses.
                    courseLocks.clear()
                    val downloads = (database.getCourseStorage() as CourseDao).getLockedCourses(MakeMyExam.userId)
                    if (downloads.isNotEmpty()) {
                        courseLocks.addAll(downloads)
                        val gson = Gson()
                        gson.toJson(
                                courseLocks)
                    }
                    // videos is replaced with the user's downloads. The select-all box is
                    // unchecked and the delete button hidden, which resets any earlier selection.
                    videos = (database.videoDownloadDao() as DownloadDao).getVideoDownloads(MakeMyExam.userId)
                    selectAllCheckBox.isChecked = false
                    deleteButton.visibility = View.GONE
                    selectAllCheckBox.visibility = View.VISIBLE
                    // An empty list hides the select-all box, since there is nothing to select.
                    if (videos!!.isEmpty()) {
                        selectAllCheckBox.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // finally dismisses the progress dialog whether the load succeeded or threw.
                    Helper.dismissProgressDialog()
                }
                Unit
            }
            9 -> (target as LiveClassActivity).run {
                // A missing key returns the empty-string default, so nothing is parsed when no
                // batches were saved.
                val string: String? = PrefsManager.getInstance().preferences.getString("url_key", "")
                if (!string!!.isEmpty()) {
                    val batchModelmodelList: MutableList<CourseLockModel>? = Helper.parseList(string, CourseLockModel::class.java)
                    if (batchModelmodelList!!.isNotEmpty()) {
                        // Each model's id is added to lockedBatchids and the whole list is
                        // appended to batchModelist; neither collection is cleared first.
                        for (batchModel: CourseLockModel? in batchModelmodelList) {
                            lockedBatchids.add(batchModel!!.id)
                        }
                        batchModelist!!.addAll(batchModelmodelList)
                    }
                }
                Unit
            }
            10 -> (target as UserHistoryActivity).run {
                try {
                    // The history reload runs only when d() returns false. The follow-up task
                    // below is posted either way, unless a query throws, because the exception
                    // skips past it.
                    if (!(database.c.writableDatabase as FrameworkSQLiteDatabase).d()) {
                        (database.userHistoryDao() as DownloadRecordDao).cleanUp()
                        HistoryList = (database.userHistoryDao() as DownloadRecordDao).getHistory(MakeMyExam.userId)
                        lockedCourses!!.clear()
                        val downloads = (database.getCourseStorage() as CourseDao).getLockedCourses(MakeMyExam.userId)
                        if (downloads.size > 0) {
                            lockedCourses!!.addAll(downloads)
                            val gson = Gson()
                            gson.toJson(
                                    lockedCourses)
                        }
                    }
                    runOnUiThread(BackgroundTaskRunner(target, 8))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> (target as RenroVelPageActivity).binding.animationView.visibility = View.GONE
            12 -> NfcActivity.v(target as NfcActivity)
            else -> DortarixServices.b(target as DortarixServices)
        }
    }
}
