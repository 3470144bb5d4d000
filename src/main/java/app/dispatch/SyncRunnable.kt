/*
 * Holds three untyped arguments and a kind, and run casts them to what that kind needs. Kind 1
 * runs a background data sync and reports the job as complete, and kind 2 handles a push
 * notification click. Kind 3 shows or hides an offline message, and kind 4 shows a power menu
 * popup and wires its reveal listener. Kind 5 updates stored lock messages for downloaded course
 * videos, and kind 6 fetches a page into a web view and records a history row. Kind 0 forwards to
 * a media event dispatcher, and any other kind binds a feed item.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import actions.ActionRunnable as WebViewErrorRunnable
import app.click.CircularRevealListener
import app.feed.databinding.FeedPagerBinding
import app.logging.Logger2
import app.network.ConnectionViewHolder
import app.privacy.JobMeta
import app.privacy.JobResult
import app.push.NotificationClickHandler
import app.push.PushClickErrorMessage
import app.push.PushDisabledMessage
import app.push.PushRepositoryProvider
import util.IntArrayProvider
import app.sync.BackgroundSyncManager
import app.sync.SyncErrorMessage
import app.sync.SyncResultMessage
import app.sync.SyncStartMessage
import app.tasks2.ActionRunnable as HtmlLoadRunnable
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.moengage.pushbase.push.PushMessageListener
import com.prirador.network.NetworkStatusData
import com.skydoves.powermenu.AbstractPowerMenu
import com.elranex.android.Download.DownloadActivity
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Webview.PdfHtmlAcivity
import com.elranex.android.feeds.adapters.FeedAdapter
import com.elranex.android.feeds.dataclass.Data
import com.elranex.android.home.model.MyCourse
import com.elranex.android.table.UserHistroyTable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

// Runs one of several small tasks, picked by kind.
class SyncRunnable(
    val first : Any?,
    val second : Any?,
    val third : Any?,
    val kind : Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                MediaSourceEventListener.EventDispatcher.d(this.first as MediaSourceEventListener.EventDispatcher, this.second as MediaSourceEventListener, this.third as MediaSourceEventListener.MediaLoadData)
            }
            1 -> {
                val jobMeta = this.first as JobMeta
                val syncType = this.second as String
                val context = this.third as Context
                try {
                    val logger = Logger2.Companion
                    logger.log(5, null, SyncStartMessage)
                    // The extra is a string, and toBoolean returns true only for "true" in any
                    // letter case. So "TRUE" allows authentication, while "yes" or "1" does not.
                    val canAuthenticateValue = jobMeta.jobParameters.extras.getString("CAN_AUTHENTICATE_REQUEST")
                    val canAuthenticateExtra: Boolean? = if (canAuthenticateValue == null) null else canAuthenticateValue.toBoolean()
                    // Without the extra, only the app background sync may authenticate.
                    val canAuthenticate = canAuthenticateExtra ?: (syncType == "SYNC_TYPE_APP_BACKGROUND_SYNC")
                    // syncData returns whether the sync succeeded; a false result schedules a
                    // retry that keeps the same authentication choice.
                    val synced = BackgroundSyncManager.syncData(context, canAuthenticate)
                    logger.log(5, null, SyncResultMessage(synced))
                    if (!synced) {
                        BackgroundSyncManager.scheduleRetry(jobMeta, context, canAuthenticate)
                    }
                    // The two periodic sync types are rescheduled whether or not this run
                    // succeeded; other sync types are not rescheduled here.
                    if (syncType == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC" || syncType == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC") {
                        BackgroundSyncManager.scheduler.schedule(context, syncType)
                    }
                    // The completion callback runs only when no exception was thrown before it;
                    // the catch logs the error and returns without calling it.
                    jobMeta.callback.onJobComplete(JobResult(jobMeta.jobParameters, false))
                } catch (e: Throwable) {
                    Logger2.Companion.log(1, e, SyncErrorMessage)
                }
            }
            2 -> {
                val pushMessageListener = this.first as PushMessageListener
                val context = this.second as Context
                val intent = this.third as Intent
                val clickHandler: NotificationClickHandler = pushMessageListener.i
                try {
                    // Clicks are ignored, with a log line, while the push repository reports that
                    // push is disabled.
                    if (!PushRepositoryProvider.getRepository(context, clickHandler.sdkInstance).isEnabled()) {
                        clickHandler.sdkInstance.logger.log(message = PushDisabledMessage(clickHandler))
                    } else {
                        val extras = intent.extras
                        if (extras != null) {
                            // After processExtras, these extras are removed from the intent, so a
                            // later read of the same intent no longer sees them. An intent without
                            // extras is left untouched.
                            clickHandler.processExtras(context, extras)
                            intent.removeExtra("moe_template_meta")
                            intent.removeExtra("shownOffline")
                            intent.removeExtra("moe_push_source")
                            intent.removeExtra("from_appOpen")
                            intent.removeExtra("moe_cid_attr")
                        }
                    }
                } catch (e: Exception) {
                    clickHandler.sdkInstance.logger.log(1, e, PushClickErrorMessage(clickHandler))
                }
            }
            3 -> {
                val status = (this.second as NetworkStatusData).status
                val viewHolder = this.third as ConnectionViewHolder
                // Only statuses 3 and 2 change the view; other values leave the message as it is.
                if (status == 3) {
                    val textView = viewHolder.messageView
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE)
                        viewHolder.messageView.setText("You are not connected to internet.")
                    }
                } else if (status == 2) {
                    val textView2 = viewHolder.messageView
                    if (textView2 != null) {
                        textView2.setVisibility(View.GONE)
                    }
                }
            }
            4 -> {
                val abstractPowerMenu = this.first as AbstractPowerMenu<*, *>
                val view = this.second as View?
                val runnable = this.third as Runnable
                // Only when z is set is the popup shown, centred in the window of the given view.
                if (abstractPowerMenu.z) {
                    // The popup is centred with no x or y offset.
                    abstractPowerMenu.d.showAtLocation(view, Gravity.CENTER, 0, 0)
                }
                // A D of 0 skips listener setup. Otherwise the CircularRevealListener goes on one
                // of two views, depending on whether IntArrayProvider.matches accepts 1 or 2. The
                // passed runnable runs last in every case.
                val effect = abstractPowerMenu.D
                if (effect != 0) {
                    if (IntArrayProvider.matches(effect, 1)) {
                        abstractPowerMenu.e.getContentView().addOnLayoutChangeListener(CircularRevealListener(abstractPowerMenu))
                    } else if (IntArrayProvider.matches(abstractPowerMenu.D, 2)) {
                        abstractPowerMenu.y.b.addOnLayoutChangeListener(CircularRevealListener(abstractPowerMenu))
                    }
                }
                runnable.run()
            }
            5 -> {
                val downloadActivity = this.first as DownloadActivity
                val myCourse = this.second as MyCourse
                val hashSet = this.third as HashSet<*>
                // Each course's lock message is rewritten under the key "<id>#". A course whose id
                // is in the set and whose lock message is non-empty stores that message; every
                // other course stores "". Example: id 42 in the set with message "Locked" calls
                // updateLockMessage("42#", "Locked", userId).
                for (courselist in myCourse.getData()) {
                    if (hashSet.contains(courselist.getId()) && courselist.getLock_message() != null && !courselist.getLock_message().isEmpty()) {
                        downloadActivity.database.videoDownloadDao().updateLockMessage("${courselist.getId()}#", courselist.getLock_message(), MakeMyExam.userId)
                        courselist.getId()
                        continue
                    }
                    downloadActivity.database.videoDownloadDao().updateLockMessage("${courselist.getId()}#", "", MakeMyExam.userId)
                    courselist.getId()
                }
            }
            6 -> {
                val pdfHtmlAcivity = this.first as PdfHtmlAcivity
                val str = this.second as String?
                val webView = this.third as WebView?
                try {
                    // The URL is read on this thread. readLine drops line breaks, so a body of
                    // "a", a newline, then "b" reaches the web view as "ab".
                    val url = URL(str)
                    val bufferedReader = BufferedReader(InputStreamReader(url.openStream()))
                    val stringBuffer = StringBuffer()
                    try {
                        while (true) {
                            val readLine = bufferedReader.readLine() ?: break
                            stringBuffer.append(readLine)
                        }
                    } finally {
                        bufferedReader.close()
                    }
                    val content = stringBuffer.toString()
                    // Loading the content into the web view is posted to the UI thread before the
                    // history row is written.
                    pdfHtmlAcivity.runOnUiThread(HtmlLoadRunnable(webView, content, 3))
                    try {
                        // The history row has its own catch, so a database failure is only printed
                        // and never triggers the error view below.
                        val userHistroyTable = UserHistroyTable()
                        userHistroyTable.setVideo_id(pdfHtmlAcivity.videoId)
                        // Trimming with it <= ' ' strips spaces and control characters from both
                        // ends of the title.
                        userHistroyTable.setPdf_name(pdfHtmlAcivity.titleView.text.toString().trim { it <= ' ' })
                        userHistroyTable.setType("PDF")
                        userHistroyTable.setPdf_url(str)
                        userHistroyTable.setUser_id(MakeMyExam.userId)
                        userHistroyTable.setCourse_id(pdfHtmlAcivity.courseId)
                        userHistroyTable.setCurrent_time("" + MakeMyExam.lastSyncTime)
                        UtkashRoom.getInstance(pdfHtmlAcivity).userHistoryDao().insert(userHistroyTable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e2: Exception) {
                    // A failed read (missing file, timeout, bad URL) shows the error view. Other
                    // exceptions are swallowed with no UI change.
                    if (e2 is IOException) {
                        e2.printStackTrace()
                        pdfHtmlAcivity.runOnUiThread(WebViewErrorRunnable(webView, 7))
                    }
                }
            }
            else -> FeedAdapter.bindFeed(this.first as FeedAdapter, this.second as Data, this.third as FeedPagerBinding)
        }
    }
}
