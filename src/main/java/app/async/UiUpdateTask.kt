/*
 * A kind-dispatched Runnable for view updates and deferred blocks, used by BackgroundTask kinds 2
 * and 4. Kind 3 runs an arbitrary block and logs anything it throws instead of rethrowing. The
 * default branch redraws the downloads screen after its list has been loaded. It first sets the
 * selection controls from videos. Then it re-queries the database for each attached fragment,
 * passing "0" for the video list and "1" for the audio list, and shows each fragment's empty state
 * when its list comes back empty.
 */
package app.async

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import authorization.DeviceAuthorizationHandler
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.Utils.MakeMyExam
import dao.DownloadDao
import app.logging.Logger2
import runtime.BlockFailedMessage

class UiUpdateTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val contentLoadingProgressBar = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                contentLoadingProgressBar.visibility = View.VISIBLE
            }
            1 -> DashMediaSource.a(target as DashMediaSource)
            2 -> (target as DeviceAuthorizationHandler).run {
                // Calls authorize with the handler's own requestData; BackgroundTask kind 2 runs
                // this inside an SdkJob.
                authorize(requestData)
            }
            3 -> {
                val block = target as Function0<*>
                try {
                    block.invoke()
                } catch (e: Throwable) {
                    // Throwable is caught, so even errors from the block are logged at level 1 and
                    // do not reach the thread running this task.
                    Logger2.log(1, e, BlockFailedMessage)
                }
            }
            else -> (target as DownloadViewPagerActivity).run {
                // A null or empty list is replaced with an empty ArrayList, so later reads need no
                // null check. The pager stays visible and the no-data layout hidden, which leaves
                // the empty display to each fragment.
                if (videos == null || videos!!.size == 0) {
                    videos = ArrayList()
                    selectAllCheckBox.visibility = View.GONE
                    noDataLayout.visibility = View.GONE
                    viewPager.visibility = View.VISIBLE
                    deleteButton.visibility = View.GONE
                } else {
                    selectAllCheckBox.visibility = View.VISIBLE
                    selectAllCheckBox.isChecked = false
                    deleteButton.visibility = View.GONE
                }
                if (videoFragment != null) {
                    val videoFragment = videoFragment
                    val parentActivity = videoFragment!!.requireActivity() as DownloadViewPagerActivity
                    // These queries run on the thread executing this task, which BackgroundTask
                    // kind 4 posts to the UI thread.
                    videoFragment.downloads = if (!parentActivity.courseId.equals("", ignoreCase = true)) {
                        (parentActivity.database.videoDownloadDao() as DownloadDao).getVideosByCourse(parentActivity.courseId, MakeMyExam.userId, "0")
                    } else {
                        (parentActivity.database.videoDownloadDao() as DownloadDao).getVideoDownloads(MakeMyExam.userId, "0")
                    }
                    videoFragment.adapter!!.updateList(videoFragment.downloads)
                }
                if (audioFragment != null) {
                    val audioFragment = audioFragment
                    val parentActivity = audioFragment!!.requireActivity() as DownloadViewPagerActivity
                    audioFragment.downloadList = if (!parentActivity.courseId.equals("", ignoreCase = true)) {
                        (parentActivity.database.videoDownloadDao() as DownloadDao).getVideosByCourse(parentActivity.courseId, MakeMyExam.userId, "1")
                    } else {
                        (parentActivity.database.videoDownloadDao() as DownloadDao).getVideoDownloads(MakeMyExam.userId, "1")
                    }
                    audioFragment.adapter!!.updateList(audioFragment.downloadList)
                }
                // This check runs after both fragments have reloaded, so each empty state reflects
                // the fresh list.
                if (videoFragment != null && videoFragment!!.downloads!!.isEmpty()) {
                    videoFragment!!.showEmptyState(true)
                }
                if (audioFragment != null && audioFragment!!.downloadList!!.isEmpty()) {
                    audioFragment!!.showEmptyState(true)
                }
                Unit
            }
        }
    }
}
