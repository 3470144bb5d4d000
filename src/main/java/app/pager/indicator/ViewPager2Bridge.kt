/*
 * Lets dot-indicator code drive and observe a ViewPager2 through the DotsPagerAdapter contract.
 * Reads and page jumps go straight to the pager. registerCallback wraps the helper in a
 * ViewPager2CallbackAdapter and keeps it in callback, so unregisterCallback can detach that same
 * instance.
 */
package app.pager.indicator

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.listeners.DotsPagerHost
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

class ViewPager2Bridge(val pager: ViewPager2) : DotsPagerHost.DotsPagerAdapter {

    class ViewPager2CallbackAdapter(private val helper: OnPageChangeListenerHelper) : OnPageChangeCallback() {

        /**
         * Only scroll progress is forwarded: the position and fractional offset go to the helper's
         * b, and the pixel offset is dropped.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            helper.b(position, positionOffset)
    }

    private var callback: OnPageChangeCallback? = null

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) =
        pager.setCurrentItem(position, smoothScroll)

    override fun getCurrentItem(): Int =
        pager.currentItem

    override fun unregisterCallback() {
        callback?.let { pager.unregisterOnPageChangeCallback(it) }
    }

    override fun registerCallback(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        callback = ViewPager2CallbackAdapter(onPageChangeListenerHelper)
        pager.registerOnPageChangeCallback(callback!!)
    }

    override fun hasItems(): Boolean =
        (pager.adapter?.itemCount ?: 0) > 0

    override fun getCount(): Int =
        pager.adapter?.itemCount ?: 0

    override fun isEmpty(): Boolean =
        pager.adapter?.itemCount == 0
}
