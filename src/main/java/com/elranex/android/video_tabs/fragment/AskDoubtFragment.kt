/*
 * Shows a timeline of slide items (page number plus image) inside a hosting player activity, and
 * opens AskDoubtListFragment in that host when an item is clicked. Items come from one of two
 * sources, chosen by the host's islive value. With "0" they are copied from the host's
 * timelineList. With "5" they are streamed from the Firebase Realtime Database node
 * chat_master/<chatNode>/timeline through an AskDoubtChildListener that is given this fragment.
 * The timelineItems list is the same instance the adapter renders, so whoever fills it must notify
 * the adapter, and the Firebase listener is detached when the view is destroyed.
 */
package com.elranex.android.video_tabs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import melvomex.timeline.SlideTimelineAdapter
import analytics.EventTracker
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.pojo.Userinfo.Data
import databinding.FragmentAskDoubtBinding
import doubt.ui.AskDoubtChildListener
import app.model.TimelineItem
import app.prefs.PrefsManager

class AskDoubtFragment : Fragment() {
    lateinit var timeLineBinding: FragmentAskDoubtBinding
    lateinit var timeLineAdapter: SlideTimelineAdapter
    var dialogHelper: EventTracker? = null
    lateinit var userdata: Data
    var childEventListener: ChildEventListener? = null
    var chatNode: String = ""
    var timelineItems: ArrayList<TimelineItem> = ArrayList()
    var isLive: String = ""
    var databaseReference: DatabaseReference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        timeLineBinding = FragmentAskDoubtBinding.inflate(inflater, container, false)
        return timeLineBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogHelper = EventTracker(requireActivity())
        userdata = PrefsManager.getInstance().user
        // chatNode and isLive are read only from a Liveawsactivity host; any other host gets an
        // empty chatNode and isLive "0", so it takes the local-list branch below.
        chatNode = if (context is Liveawsactivity) (context as Liveawsactivity).Chat_node else ""
        isLive = if (context is Liveawsactivity) (context as Liveawsactivity).islive else "0"
        timeLineBinding.backImg.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The adapter is given the timelineItems field itself, not a copy, so later clear/add
        // calls here or from the child listener appear after a notify. The click lambda branches
        // on the host type, and only Liveawsactivity or JWVideoPlayer hosts log the click and
        // navigate.
        timeLineAdapter = SlideTimelineAdapter(requireActivity(), timelineItems) {
            if (requireActivity() is Liveawsactivity) {
                dialogHelper!!.logAskDoubtClick(
                    MakeMyExam.userId,
                    userdata.mobile,
                    "",
                    "",
                    (requireActivity() as Liveawsactivity).courseId,
                    (requireActivity() as Liveawsactivity).videoId,
                    (requireActivity() as Liveawsactivity).videoTitle
                )
                (requireActivity() as Liveawsactivity).openFragment(AskDoubtListFragment(),
                    AskDoubtListFragment::class.java.simpleName
                )
            } else if (requireActivity() is JWVideoPlayer) {
                dialogHelper!!.logAskDoubtClick(
                    MakeMyExam.userId,
                    userdata.mobile,
                    "",
                    "",
                    (requireActivity() as JWVideoPlayer).courseId,
                    (requireActivity() as JWVideoPlayer).videoId,
                    (requireActivity() as JWVideoPlayer).videoTitle
                )
                (requireActivity() as JWVideoPlayer).openFragment(AskDoubtListFragment(),
                    AskDoubtListFragment::class.java.simpleName
                )
            }
        }
        timeLineBinding.timeLineRecyclerView.adapter = timeLineAdapter
        if (isLive == "0") {
            timelineItems.clear()
            // The source list is the JWVideoPlayer host's timelineList when the context is one,
            // otherwise the Liveawsactivity host's, and each entry is reduced to its page number
            // and image URL.
            for (timeLineItem in if (context is JWVideoPlayer) (context as JWVideoPlayer).timelineList else (context as Liveawsactivity).timelineList) {
                timelineItems.add(
                    TimelineItem(
                       timeLineItem.page_no,
                        timeLineItem.image_url
                    )
                )
            }
            timeLineAdapter.notifyItemInserted(timelineItems.size)
        } else if (isLive == "5") {
            databaseReference =
                FirebaseDatabase.getInstance().reference.child("chat_master/${chatNode}/timeline")
            timelineItems.clear()
            // The listener is kept in a field so onDestroyView can detach exactly this instance
            // from databaseReference.
            childEventListener = AskDoubtChildListener(this)
            databaseReference!!.addChildEventListener(childEventListener as ChildEventListener)
        }
    }

    override fun onDestroyView() {
        // Detaching before the view goes away stops Firebase from delivering children to a
        // fragment whose binding is gone. Resetting the field to null lets a later onViewCreated
        // register a fresh listener.
        childEventListener?.let { databaseReference?.removeEventListener(it) }
        childEventListener = null
        super.onDestroyView()
    }
}
