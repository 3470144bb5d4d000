/*
 * Mirrors Firebase child events for TimeLineFragment into its timeLineItems list, then notifies
 * timeLineAdapter of the affected position. A snapshot's key and value, both turned into strings,
 * make up each TimelineItem. Added children go to the end of the list. Changed or removed children
 * are found by matching slideNumber to the snapshot key and are replaced or deleted at that index.
 * onChildMoved and onCancelled do nothing.
 */
package doubt.ui

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.elranex.android.video_tabs.fragment.TimeLineFragment
import app.model.TimelineItem

class TimeLineChildListener(val fragment: TimeLineFragment) : ChildEventListener {

    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildKey: String?) {
        fragment.timeLineItems.add(
            TimelineItem(
                dataSnapshot.key.toString(),
                dataSnapshot.value.toString()
            )
        )
        // The item was appended, so size minus one is its position; a list that grows to five
        // items reports position 4.
        fragment.timeLineAdapter.notifyItemInserted(fragment.timeLineItems.size - 1)
        "onChildAdded: ${fragment.timeLineItems}"
    }

    override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildKey: String?) {

        // i counts positions alongside the loop, so after the break it is the index that was
        // replaced.
        var i = 0
        for (item in fragment.timeLineItems) {
            if (item.slideNumber == dataSnapshot.key) {
                fragment.timeLineItems.removeAt(i)
                fragment.timeLineItems.add(
                    i, TimelineItem(
                        dataSnapshot.key.toString(),
                        dataSnapshot.value.toString()
                    )
                )
                // The list was just modified, so the loop must stop before the for-each iterator
                // advances again.
                break
            }
            i++
        }

        fragment.timeLineAdapter.notifyItemChanged(i)
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
        var i = 0
        for (item in fragment.timeLineItems) {
            if (item.slideNumber == dataSnapshot.key) {
                fragment.timeLineItems.removeAt(i)
                break
            }
            i++
        }

        // notifyItemRemoved gets the index the item held before removal, which i still holds after
        // the break.
        fragment.timeLineAdapter.notifyItemRemoved(i)

    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildKey: String?) {

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
