/*
 * Shows a timeline of pages in a RecyclerView, filled once from a list held by the host activity
 * or continuously by a Firebase Realtime Database child listener at chat_master/<node>/timeline.
 * onCreateView inflates the layout and builds the binding by hand. onViewCreated reads the chat
 * node and live flag from the host, builds the adapter over the shared timeLineItems list and then
 * fills it. The listener is given the fragment itself, and onDestroyView detaches it.
 */
package com.elranex.android.video_tabs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import melvomex.timeline.TimelineAdapter
import app.feed.databinding.FragmentTimeLineBinding
import doubt.ui.TimeLineChildListener
import app.model.TimelineItem

class TimeLineFragment : Fragment() {
    lateinit var timeLineAdapter: TimelineAdapter
    /**
     * The adapter holds this same list, so items added here appear once the adapter is notified.
     */
    val timeLineItems = ArrayList<TimelineItem>()
    private lateinit var timeLineBinding: FragmentTimeLineBinding
    /**
     * Kept alongside childListener so onDestroyView can remove the listener from the reference it
     * was added to.
     */
    private var chatRef: DatabaseReference? = null
    private var childListener: ChildEventListener? = null
    private var chatNode: String = ""
    private var isLive: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_time_line, container, false)
        val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg)
        val timeLineRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.timeLineRecyclerView)
        val videoName = ViewBindings.findChildViewById<TextView>(view, R.id.video_name)
        // Fails fast, naming the first missing ID in the order back image, list, title.
        if (backImg == null || timeLineRecyclerView == null || videoName == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        when {
                            backImg == null -> R.id.backImg
                            timeLineRecyclerView == null -> R.id.timeLineRecyclerView
                            else -> R.id.video_name
                        }
                    )
                )
            )
        }
        // The cast requires the layout's root to be a LinearLayout.
        timeLineBinding = FragmentTimeLineBinding(view as LinearLayout, backImg, timeLineRecyclerView, videoName)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeLineBinding.backImg.setOnClickListener {
            requireActivity().onBackPressed() }
        chatNode = if (context is Liveawsactivity) (context as Liveawsactivity).Chat_node else ""
        // A host that is not Liveawsactivity yields an empty node and the flag "0".
        isLive = if (context is Liveawsactivity) (context as Liveawsactivity).islive else "0"

        timeLineAdapter = TimelineAdapter(requireActivity(), timeLineItems)
        timeLineBinding.timeLineRecyclerView.adapter = timeLineAdapter

        chatRef = FirebaseDatabase.getInstance().reference.child("chat_master/$chatNode/timeline")

        // "0" copies the host's stored list, "5" listens live, and any other value leaves the list
        // empty with no listener.
        if (isLive == "0") {
            timeLineItems.clear()
            for (data in if (context is JWVideoPlayer) (context as JWVideoPlayer).timelineList else (context as Liveawsactivity).timelineList) {
                // Only the page number and image URL are carried over from each entry.
                timeLineItems.add(TimelineItem(data.page_no, data.image_url))
            }
            timeLineAdapter.notifyItemInserted(timeLineItems.size)
        } else if (isLive == "5") {
            chatRef = FirebaseDatabase.getInstance().reference.child("chat_master/$chatNode/timeline")
            // Cleared first because a child listener also reports children that already exist as
            // additions.
            timeLineItems.clear()

            childListener = TimeLineChildListener(this@TimeLineFragment)
            chatRef!!.addChildEventListener(childListener as ChildEventListener)
        }
    }

    override fun onDestroyView() {
        // Detaching here stops callbacks once the view is gone, and nulling lets a recreated view
        // attach a new listener.
        childListener?.let { chatRef?.removeEventListener(it) }
        childListener = null
        super.onDestroyView()
    }
}
