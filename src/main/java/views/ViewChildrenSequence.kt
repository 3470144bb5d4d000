package views

import android.view.View
import android.view.ViewGroup

/**
 * Sequence over children of given ViewGroup.
 *
 * @param group the ViewGroup to iterate over
 */
class ViewChildrenSequence(val group: ViewGroup) : Sequence<View> {
    /**
     * Each call returns a fresh iterator, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<View> {
        return ViewChildrenIterator(group)
    }
}
