/*
 * A FrameLayout that reports each touch event to an optional listener before normal dispatch.
 */
package com.elranex.android.widget_video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

internal class WidgetFrameLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var dispatchTouchListener: ((ev: MotionEvent?)-> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //send the touch event to the interested listener
        dispatchTouchListener?.invoke(ev)

        // The listener cannot consume the event, so children still receive it and the result comes
        // from FrameLayout.
        return super.dispatchTouchEvent(ev)
    }
}
