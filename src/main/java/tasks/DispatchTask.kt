/*
 * Runs one of nine deferred UI or library actions selected by classId, casting obj to the type its
 * branch expects. The branches cover EmojiCompat metadata loading, delivering a cached Lottie
 * composition result to listeners, and two library callbacks. Others refresh a dots pager, reset
 * download-screen controls, store locked courses as JSON in preferences, or handle a PDF test
 * option click. If obj does not match the type its classId expects, run throws ClassCastException.
 */
package tasks

import android.view.View
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import animation.CompositionLoader
import animation.LoadListener
import app.listeners.DotsPagerHost
import app.prefs.PrefsManager
import com.airbnb.lottie.utils.Logger
import com.appsflyer.internal.AFc1wSDK
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.gson.Gson
import com.elranex.android.Download.DownloadActivity
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.Model.CourseLockModel
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.Activity.MyLibraryActivty
import com.elranex.android.pdftestsolution.adapter.PdfTestOptionAdapter
import com.elranex.android.table.VideosDownload
import db.CourseDao

class DispatchTask(val obj: Any?, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                (obj as FontRequestEmojiCompatConfig.FontRequestMetadataLoader).c()
                return
            }
            1 -> {
                val compositionLoader = obj as CompositionLoader
                val cachedResult = compositionLoader.cachedResult
                // Nothing happens if no result is cached yet. A non-null value goes to the success
                // listeners; otherwise the error goes to the failure listeners.
                if (cachedResult != null) {
                    val value = cachedResult.value
                    if (value != null) {
                        synchronized(compositionLoader) {
                            // Listeners are copied into a new ArrayList under the loader's lock,
                            // so a listener that changes the listener list inside onResult does
                            // not disturb this iteration.
                            val iterator = ArrayList(compositionLoader.successListeners).iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as LoadListener).onResult(value)
                            }
                        }
                    } else {
                        val error = cachedResult.error
                        synchronized(compositionLoader) {
                            val listeners = ArrayList(compositionLoader.failureListeners)
                            // With no failure listener, the error is only logged and not rethrown.
                            if (listeners.isEmpty()) {
                                Logger.b("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    (listener as LoadListener).onResult(error)
                                }
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                AFc1wSDK.b(obj as AFc1wSDK)
                return
            }
            3 -> {
                SsMediaSource.a(obj as SsMediaSource)
                return
            }
            4 -> {
                val dotsPagerHost = obj as DotsPagerHost
                val defaultState = DotsPagerHost.DEFAULT_STATE
                dotsPagerHost.refresh()
                return
            }
            5 -> {
                val downloadActivity = obj as DownloadActivity
                val list: List<VideosDownload>? = downloadActivity.downloads
                // A non-empty list shows the select-all box unchecked. A null or empty list is
                // replaced by a new empty list, which is handed to the adapter. The delete button
                // is hidden in both cases.
                if (list != null && list.size != 0) {
                    downloadActivity.selectAllCheckBox.setVisibility(View.VISIBLE)
                    downloadActivity.selectAllCheckBox.setChecked(false)
                    downloadActivity.deleteButton.setVisibility(View.GONE)
                } else {
                    downloadActivity.downloads = ArrayList()
                    downloadActivity.selectAllCheckBox.setVisibility(View.GONE)
                    downloadActivity.adapter.updateList(downloadActivity.downloads)
                    downloadActivity.deleteButton.setVisibility(View.GONE)
                }
                return
            }
            6 -> {
                // Locked courses are fetched for MakeMyExam.userId from the activity's course
                // storage.
                val courseDao: CourseDao = (obj as DownloadViewPagerActivity).database.getCourseStorage()
                val userId = MakeMyExam.userId
                val locks: List<CourseLockModel> = (courseDao as CourseDao).getLockedCourses(userId)
                // An empty result becomes a fresh empty list, so Gson stores "[]" under url_key in
                // that case.
                val result: List<*> = if ((locks as ArrayList<*>).isEmpty()) ArrayList<Any?>() else locks
                val prefsManager = PrefsManager.getInstance()
                val json = Gson().toJson(result)
                prefsManager.editor.putString("url_key", json).commit()
                return
            }
            7 -> {
                // Same steps as branch 6, but the database comes from a MyLibraryActivty.
                val courseDao: CourseDao = (obj as MyLibraryActivty).database.getCourseStorage()
                val userId = MakeMyExam.userId
                val locks: List<CourseLockModel> = (courseDao as CourseDao).getLockedCourses(userId)
                val result: List<*> = if ((locks as ArrayList<*>).isEmpty()) ArrayList<Any?>() else locks
                val prefsManager = PrefsManager.getInstance()
                val json = Gson().toJson(result)
                prefsManager.editor.putString("url_key", json).commit()
                return
            }
            else -> {
                PdfTestOptionAdapter.WebAppInterface.clickOptionLayout(obj as PdfTestOptionAdapter.WebAppInterface)
                return
            }
        }
    }
}
