/*
 * A kind-dispatched Runnable whose branches each cast target and perform one step; several block
 * on database queries or network I/O. Kind 2 queues a named device-authorization job whose body is
 * a UiUpdateTask of kind 2. Kind 4 loads download records and then posts UiUpdateTask kind 4 to
 * the UI thread to redraw, so the two classes work in pairs. Kind 3 requests a push token when at
 * least one SDK instance is registered.
 */
package app.async

import app.courses.click.CourseListAdapter2.TileAdapter
import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import app.ids.ApiRequester
import authorization.DeviceAuthorizationHandler
import com.google.firebase.messaging.FirebaseMessaging
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.Player.CustomMediaPlayer
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.courses.Activity.Concept_newActivity
import com.elranex.android.referearn.activity.ReferEarnActivity
import dao.DownloadDao
import executors.TokenTaskExecutor
import installations.InstallationManager
import java.net.URL
import java.util.Objects
import jobs.SdkJob
import listeners.TaskCompleteListener
import app.logging.Logger2
import pushtoken.TokenRegistrationCheckMessage
import pushtoken.TokenRegistrationErrorMessage
import pushtoken.TokenRegistrationStartMessage
import app.privacy.SdkInstance
import app.core.sdk.SdkInstanceManager

class BackgroundTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ContentLoadingProgressBar).visibility = View.GONE
            1 -> (target as InstallationManager).refresh(false)
            2 -> {
                val handler = target as DeviceAuthorizationHandler
                handler.sdkInstance.taskHandler.execute(SdkJob("DEVICE_NETWORK_AUTHORIZATION", true, UiUpdateTask(handler, 2)))
            }
            3 -> {
                val context = target as Context
                Logger2.log(5, null, TokenRegistrationStartMessage)
                try {
                    Logger2.log(5, null, TokenRegistrationCheckMessage)
                    var shouldRegister = false
                    // The instances are copied under the manager's lock so iteration cannot clash
                    // with concurrent changes to the map; only the first instance is examined.
                    val iterator = synchronized(SdkInstanceManager.lock) { ArrayList(SdkInstanceManager.instances.values) }.iterator()
                    if (iterator.hasNext()) {
                        // requireNonNull throws when the first instance has no FCM config, and the
                        // catch logs that as a registration error; with no instances at all,
                        // nothing is requested.
                        Objects.requireNonNull((iterator.next() as SdkInstance).initConfig.pushConfig.fcmConfig)
                        shouldRegister = true
                    }
                    if (shouldRegister) {
                        FirebaseMessaging.getInstance().a.getInstanceId().continueWith(TokenTaskExecutor).addOnCompleteListener(TaskCompleteListener(
                                context, 1))
                    }
                } catch (t: Throwable) {
                    Logger2.log(1, t, TokenRegistrationErrorMessage)
                }
            }
            4 -> {
                val instance = target as DownloadViewPagerActivity
                try {
                    // An empty courseId, compared case-insensitively, selects all of the user's
                    // downloads; otherwise only that course's entries are loaded, filtered by
                    // isAudio.
                    if (!instance.courseId.equals("", ignoreCase = true)) {
                        val downloads = (instance.database.videoDownloadDao() as DownloadDao).getVideosByCourse(instance.courseId, MakeMyExam.userId, instance.isAudio)
                        instance.videos = downloads
                    } else {
                        val downloads = (instance.database.videoDownloadDao() as DownloadDao).getVideoDownloads(MakeMyExam.userId)
                        instance.videos = downloads
                    }
                    // The redraw is posted to the UI thread; a failed query is printed and skips
                    // the redraw entirely.
                    instance.runOnUiThread(UiUpdateTask(instance, 4))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val customMediaPlayer = target as CustomMediaPlayer
                try {
                    // use closes the stream even when decoding throws. On any error, artworkBitmap
                    // keeps its previous value. decodeStream returns null for data it cannot
                    // decode, and that null is stored.
                    customMediaPlayer.artworkBitmap = URL(customMediaPlayer.artworkUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> (target as Concept_newActivity).loader.visibility = View.GONE
            7 -> {
                val itemHolder = target as TileAdapter
                val adapter = itemHolder.adapter
                // The request is built from the tile holder's outer adapter and that adapter's
                // activity.
                ApiRequester(adapter, adapter.activity).request("https://api.example/index.php/data_model/course/update_watch_history", "", true, false)
            }
            else -> (target as ReferEarnActivity).nestedScroll.i(View.FOCUS_DOWN)
        }
    }
}
