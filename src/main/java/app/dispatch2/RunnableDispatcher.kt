/*
 * Runs one of many unrelated deferred actions on a target object, with an integer code choosing
 * the action. run() casts target to the type that taskId expects and then either calls into that
 * object's own code or into a private helper here. The helpers load emoji font metadata, reset a
 * network status, sync pager dots, fill locked-course lists from preferences, load downloads,
 * dismiss a popup, fetch a thumbnail and rebuild home cards. Each taskId must be paired with a
 * target of the matching type.
 */
package app.dispatch2

import android.graphics.BitmapFactory
import android.os.Trace
import androidx.appcompat.widget.Toolbar
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataRepo
import dao.DownloadDao
import app.emoji.FontBufferLoader
import app.emoji.FontFileLoader
import app.listeners.DotsPagerHost
import app.network.NetworkStatusHolder
import app.prefs.PrefsManager
import com.appsflyer.internal.AFc1wSDK
import com.journeyapps.barcodescanner.a_2
import com.prirador.network.NetworkStatusData
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentOne
import com.elranex.android.Download.DownloadActivity
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.LiveTest.Activity.LivetestActivity
import com.elranex.android.Model.CourseLockModel
import com.elranex.android.Model.Courses.Cards
import com.elranex.android.Notification.Notification
import com.elranex.android.Player.DrmVideoPlayerActivity
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.home.Activity.HomeActivity
import tasks.DispatchTask
import tasks.WidevineSessionManager
import `in`.dortarix.hypersdk.analytics.LogPusher
import `in`.dortarix.hypersdk.core.SmsConsentHandler
import java.net.URL
import java.util.Objects

/**
 * taskId decides how target is cast in run(), so a mismatched pair fails with ClassCastException
 * only when run() executes, not when the object is built.
 */
class RunnableDispatcher(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        // Codes 6, 9 and 10 go to overloads of one helper, picked by the cast type; any value
        // outside 0 to 14, negatives included, takes the last branch.
        when (taskId) {
            0 -> (target as Toolbar).showOverflowMenu()
            1 -> runFetchRequestEmojiCompatConfig(target as FontRequestEmojiCompatConfig.FontRequestMetadataLoader)
            2 -> AFc1wSDK.b((target as AFc1wSDK))
            3 -> a_2.a((target as a_2.c).`this$0`)
            4 -> runDeregister(target as NetworkStatusHolder)
            5 -> runRefreshViewPagerDots(target as DotsPagerHost)
            6 -> runInitContactsNumbers(target as CreateTestFragmentOne)
            7 -> runInitFolderData(target as DownloadActivity)
            8 -> runDismissAttemptsDialog(target as DownloadVideoPlayer)
            9 -> runInitContactsNumbers(target as LivetestActivity)
            10 -> runInitContactsNumbers(target as Notification)
            11 -> runLoadThumbnailFromUrl(target as DrmVideoPlayerActivity)
            12 -> FeedVideoPlayer.onDelayedRun(target as FeedVideoPlayer)
            13 -> runRefreshFoldersAdapter(target as HomeActivity)
            14 -> LogPusher.c(target as String)
            else -> SmsConsentHandler.b(target as SmsConsentHandler)
        }
    }

    private fun runFetchRequestEmojiCompatConfig(loader: FontRequestEmojiCompatConfig.FontRequestMetadataLoader) {
        // If h is null under the loader.d lock, the method returns before fetching, so neither
        // onLoaded nor onFailed is reached.
        synchronized(loader.d) {
            if (loader.h == null) {
                return
            }
        }
        try {
            val fontInfo = loader.d()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                // Only takes the lock; no retry is scheduled.
                synchronized(loader.d) {
                }
            }
            // Any non-zero result code becomes an exception that the catch below reports through
            // onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each of the two nested Trace sections is closed by its own finally, so both end even
            // when building the typeface, reading the buffer or creating the repo throws.
            val repo: MetadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                Objects.requireNonNull(loader.c)
                val context = loader.a_4
                val fonts = arrayOf(fontInfo)
                val typeface = FontFileLoader.impl.createFromFontInfo(context, null, fonts, 0)
                val buffer = FontBufferLoader.loadBuffer(loader.a_4, null, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, WidevineSessionManager.readMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // h is read again under the lock instead of reusing the first check, and onLoaded runs
            // only if it is non-null at this point.
            synchronized(loader.d) {
                val h1 = loader.h
                if (h1 != null) {
                    h1.onLoaded(repo)
                }
            }
            // loader.b() runs on both the success path and the failure path.
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                val h1 = loader.h
                if (h1 != null) {
                    h1.onFailed(t)
                }
            }
            loader.b()
        }
    }

    /**
     * Only a status code of 1 sends NetworkStatusData.createUnavailable(). pendingTask is always cleared, whether
     * or not a status was sent.
     */
    private fun runDeregister(holder: NetworkStatusHolder) {
        if (holder.currentStatus.code == 1) {
            holder.onStatusChanged(NetworkStatusData.createUnavailable())
        }
        holder.pendingTask = null
    }

    private fun runRefreshViewPagerDots(host: DotsPagerHost) {
        // Matches the dot count to the pager count: with 3 dots and a count of 5, addDot gets 0
        // and 1; with 5 dots and a count of 3, removeDot runs twice. pager must be non-null, since
        // every access uses !!.
        if (host.dots.size < host.pager!!.count) {
            for (i in 0 until host.pager!!.count - host.dots.size) {
                host.addDot(i)
            }
        } else if (host.dots.size > host.pager!!.count) {
            for (i in 0 until host.dots.size - host.pager!!.count) {
                host.removeDot()
            }
        }
        host.refreshDotsColors()
        for (dot in host.dots) {
            dot.layoutParams.width = host.dotsSize.toInt()
            dot.requestLayout()
        }
        // Only when the pager has items, the previous callback is removed before a fresh listener
        // is registered, and that listener is called once right away with the current item and a
        // zero offset.
        if (host.pager!!.hasItems()) {
            host.pager!!.unregisterCallback()
            val listenerHelper = host.buildOnPageChangedListener()
            host.pager!!.registerCallback(listenerHelper)
            listenerHelper.b(host.pager!!.getCurrentItem(), 0f)
        }
    }

    /**
     * Parses the "url_key" preference, which is empty when unset, as CourseLockModel entries, adds
     * each id to lockedCourseIds and appends all models to lockList. An empty string or empty list
     * changes nothing, and entries from earlier runs are never cleared here.
     */
    private fun runInitContactsNumbers(activity: CreateTestFragmentOne) {
        val purchaseList = PrefsManager.getInstance().prefs.getString("url_key", "")!!
        if (!purchaseList.isEmpty()) {
            val tempUrlData = Helper.parseList(purchaseList, CourseLockModel::class.java)
            if (!tempUrlData.isEmpty()) {
                for (lockModel in tempUrlData) {
                    activity.lockedCourseIds.add(lockModel.id)
                }
                activity.lockList.addAll(tempUrlData)
            }
        }
    }

    /**
     * If the query or the cast throws, the stack trace is printed and the UI task with code 5 is
     * not posted.
     */
    private fun runInitFolderData(activity: DownloadActivity) {
        try {
            activity.downloads = (activity.db.videoDownloadDao() as DownloadDao).getVideoDownloads(MakeMyExam.userId)
            activity.runOnUiThread(DispatchTask(activity, 5))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * popupWindow must be set when this runs, or !! throws NullPointerException.
     */
    private fun runDismissAttemptsDialog(activity: DownloadVideoPlayer) {
        activity.popupWindow!!.dismiss()
    }

    /**
     * Same steps as the CreateTestFragmentOne overload, appending the models to courseLockList.
     */
    private fun runInitContactsNumbers(activity: LivetestActivity) {
        val purchaseList = PrefsManager.getInstance().prefs.getString("url_key", "")!!
        if (!purchaseList.isEmpty()) {
            val tempUrlData = Helper.parseList(purchaseList, CourseLockModel::class.java)
            if (!tempUrlData.isEmpty()) {
                for (lockModel in tempUrlData) {
                    activity.lockedCourseIds.add(lockModel.id)
                }
                activity.courseLockList.addAll(tempUrlData)
            }
        }
    }

    /**
     * Same steps again, appending to notification.lockedCourses.
     */
    private fun runInitContactsNumbers(notification: Notification) {
        val purchaseList = PrefsManager.getInstance().prefs.getString("url_key", "")!!
        if (!purchaseList.isEmpty()) {
            val tempUrlData = Helper.parseList(purchaseList, CourseLockModel::class.java)
            if (!tempUrlData.isEmpty()) {
                for (lockModel in tempUrlData) {
                    notification.lockedCourseIds.add(lockModel.id)
                }
                notification.lockedCourses.addAll(tempUrlData)
            }
        }
    }

    /**
     * Makes a blocking network request, which Android refuses on the main thread; use closes the
     * stream. Any exception leaves thumbnailBitmap unchanged, and decodeStream stores null for
     * data it cannot decode.
     */
    private fun runLoadThumbnailFromUrl(activity: DrmVideoPlayerActivity) {
        try {
            activity.thumbnailBitmap = URL(activity.thumbnailUrl).openConnection().getInputStream().use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds cardsList from scratch, one card per course type with its id and name and fixed
     * filler values. The adapter is set only when a card exists, but onCardsUpdated always runs,
     * even for an empty list.
     */
    private fun runRefreshFoldersAdapter(activity: HomeActivity) {
        activity.cardsList.clear()
        for (table in activity.courseTypeList) {
            activity.cardsList.add(
                Cards(
                    table.id,
                    table.name,
                    "#000000",
                    table.name,
                    "0#0#0#0#0#0",
                    "0"
                )
            )
        }
        if (activity.cardsList.size > 0) {
            activity.setCardsAdapter(activity.cardsList, 0)
        }
        activity.onCardsUpdated()
    }
}
