/*
 * Performs one UI or SDK refresh chosen by mode on a single untyped target; modes 0 to 6 map to
 * seven target types, and any other mode refreshes a HomeActivity. Most branches make one call.
 * The DownloadActivity branch toggles views between the list and empty states, and the
 * HomeActivity branch rebuilds its cards from the course types.
 */
package app.action3

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.listeners.DotsPagerHost
import app.ui.actions2.SelectionAdapter
import com.appsflyer.internal.AFc1wSDK
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.elranex.android.Download.DownloadActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Model.Courses.Cards
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.Utils.Helper
import com.elranex.android.home.Activity.HomeActivity

class UiUpdateRunnable(
    val target: Any,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> process(target as AFc1wSDK)
            1 -> process(target as HlsSampleStreamWrapper.Callback)
            2 -> process(target as sg.g_2)
            3 -> process(target as DotsPagerHost)
            4 -> process(target as DownloadActivity)
            5 -> process(target as JWVideoPlayer)
            6 -> process(target as Liveawsactivity)
            else -> process(target as HomeActivity)
        }
    }

    private fun process(player: JWVideoPlayer) {
        player.loadingDialog.dismiss()
    }

    private fun process(live: Liveawsactivity) {
        live.loadingDialog.dismiss()
    }

    private fun process(host: DotsPagerHost) {
        host.refresh()
    }

    private fun process(wrapper: HlsSampleStreamWrapper.Callback) {
        wrapper.onPrepared()
    }

    private fun process(core: sg.g_2) {
        core.a()
    }

    private fun process(activity: DownloadActivity) {
        Helper.dismissProgressDialog()
        // A non-empty list shows the checkbox and the list, with the checkbox reset to unchecked;
        // an empty list shows only the empty view.
        if (activity.downloadList.size > 0) {
            activity.selectAllCheckBox.isChecked = false
            activity.loaderView.visibility = View.GONE
            activity.selectAllCheckBox.visibility = View.VISIBLE
            activity.recyclerView.visibility = View.VISIBLE
            activity.emptyView.visibility = View.GONE
            val adapter = activity.downloadAdapter
            // The adapter and layout manager are created on the first non-empty refresh; later
            // refreshes only push the new list to the existing adapter.
            if (adapter == null) {
                activity.downloadAdapter = SelectionAdapter(activity, activity.downloadList, activity)
                val layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                activity.recyclerView.layoutManager = layoutManager
                // size is at least 1 here, so the target is the last index, for example position 4
                // for five items.
                activity.recyclerView.smoothScrollToPosition(activity.downloadList.size - 1)
                activity.recyclerView.adapter = activity.downloadAdapter
                // The !! throws NullPointerException if the RecyclerView has no item animator.
                val animator = activity.recyclerView.itemAnimator!! as SimpleItemAnimator
                animator.g = false
            } else {
                adapter.updateList(activity.downloadList)
            }
        } else {
            activity.loaderView.visibility = View.GONE
            activity.selectAllCheckBox.visibility = View.GONE
            activity.recyclerView.visibility = View.GONE
            activity.emptyView.visibility = View.VISIBLE
        }
    }

    private fun process(sdk: AFc1wSDK) {
        AFc1wSDK.c(sdk)
    }

    private fun process(activity: HomeActivity) {
        // Clearing first keeps repeated runs from duplicating cards.
        activity.cardsList.clear()
        for (course in activity.courseTypeList) {
            // Each course becomes one card with its id, its name and fixed strings, so three
            // courses give three cards.
            activity.cardsList.add(
                Cards(
                    course.id,
                    course.name,
                    "#000000",
                    course.name,
                    "0#0#0#0#0#0",
                    "0"
                )
            )
        }
        // The adapter is set, with 0, only for a non-empty list, but onCardsUpdated runs either
        // way.
        if (activity.cardsList.size > 0) {
            activity.setCardsAdapter(activity.cardsList, 0)
        }
        activity.onCardsUpdated()
    }
}
