/*
 * Float property "DotsWidth" mapped onto indicator.x's layout width instead of the passed view;
 * set truncates to Int, then requests layout.
 */
package app.listeners

import android.view.View

import animation.PropertyBase

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotsWidthProperty(val indicator: WormDotsIndicator) :
    PropertyBase<View>("DotsWidth") {
    override fun get(`object`: View): Float {
        return indicator.x!!.layoutParams.width.toFloat()
    }

    override fun set(`object`: View, value: Float) {
        indicator.x!!.layoutParams.width = value.toInt()
        indicator.x!!.requestLayout()
    }
}
