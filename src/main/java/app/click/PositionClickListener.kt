/*
 * Routes a click on the item at a fixed position to one of two adapter kinds, chosen by mode. Mode
 * 0 hands the click on to the list's item-click listener. Any other mode copies the chosen
 * timeline entry's time into the hosting player activity and then fires the adapter's callback.
 */
package app.click

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.skydoves.powermenu.MenuBaseAdapter
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Player.Liveawsactivity

import melvomex.timeline.SlideTimelineAdapter

/**
 * Click listener for an item at [position]; [mode] picks the adapter kind of [target].
 */
class PositionClickListener(private val target: Any, private val position: Int, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val menuBaseAdapter = target as MenuBaseAdapter<*>
                val pos = position
                val onItemClickListener: AdapterView.OnItemClickListener = menuBaseAdapter.b.onItemClickListener
                val listView: ListView = menuBaseAdapter.b
                // The position passed on adds headerViewsCount, because ListView positions count
                // header views first, while the item id uses the raw index; e.g. with 1 header,
                // item 2 is reported at position 3 with getItemId(2).
                onItemClickListener.onItemClick(listView, v, listView.headerViewsCount + pos, menuBaseAdapter.getItemId(pos))
            }
            else -> {
                val slideTimelineAdapter = target as SlideTimelineAdapter
                val pos = position
                val context: Context = slideTimelineAdapter.context
                // Only these two host activities receive the time; with any other context nothing
                // is stored, but the callback below still runs.
                if (context is Liveawsactivity) {
                    (context as Liveawsactivity).timelineTime = (slideTimelineAdapter.timelineList[pos]).time
                } else if (context is JWVideoPlayer) {
                    (context as JWVideoPlayer).timelineTime = (slideTimelineAdapter.timelineList[pos]).time
                }
                slideTimelineAdapter.onClick.invoke()
            }
        }
    }
}
