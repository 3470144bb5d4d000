// Stands in for AndroidX core-ktx's iterator over a ViewGroup's children (ViewGroup.iterator()).
package views

import android.view.View
import android.view.ViewGroup

class ViewChildrenIterator(private val group: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
