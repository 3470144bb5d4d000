/*
 * Lets dot-indicator code drive and observe a classic ViewPager through the DotsPagerAdapter
 * contract. Page reads and jumps go straight to the pager. registerCallback wraps the helper in a
 * ViewPagerListenerAdapter and stores it in callback, so unregisterCallback removes that same
 * listener.
 */
package app.pager.indicator

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.listeners.DotsPagerHost
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

class ViewPagerBridge(val pager: ViewPager) : DotsPagerHost.DotsPagerAdapter {

    class ViewPagerListenerAdapter(private val helper: OnPageChangeListenerHelper) : OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            helper.b(position, positionOffset)

        /**
         * OnPageChangeListener requires all three methods, but selection and scroll-state changes
         * are ignored, so only scroll progress reaches the helper.
         */
        override fun onPageSelected(position: Int) {
            // no op
        }

        override fun onPageScrollStateChanged(state: Int) {
            // no op
        }
    }

    private var callback: OnPageChangeListener? = null

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) =
        pager.setCurrentItem(position, smoothScroll)

    override fun getCurrentItem(): Int =
        pager.currentItem

    override fun unregisterCallback() {
        callback?.let { pager.removeOnPageChangeListener(it) }
    }

    override fun registerCallback(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        callback = ViewPagerListenerAdapter(onPageChangeListenerHelper)
        pager.addOnPageChangeListener(callback!!)
    }

    override fun hasItems(): Boolean =
        (pager.adapter?.count ?: 0) > 0

    override fun getCount(): Int =
        pager.adapter?.count ?: 0

    override fun isEmpty(): Boolean =
        pager.adapter?.count == 0
}
