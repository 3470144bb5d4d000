/*
 * Drags a floating overlay window with the finger. On ACTION_DOWN it records the window's position
 * and the raw touch point in Ref holders shared with the creator, and on ACTION_MOVE it shifts the
 * window by the finger's offset and pushes the change to WindowManager.
 */
package com.elranex.android.widget_video

import android.view.MotionEvent
import android.view.WindowManager
import com.elranex.android.widget_video.view.WidgetFrameLayout
import kotlin.jvm.internal.Ref

internal class WidgetDragListener(
    private val startX: Ref.IntRef,
    private val layoutParams: WindowManager.LayoutParams,
    private val startY: Ref.IntRef,
    private val touchX: Ref.FloatRef,
    private val touchY: Ref.FloatRef,
    private val windowManager: WindowManager,
    private val widgetView: WidgetFrameLayout
) : Function1<MotionEvent?, Unit> {

    override fun invoke(event: MotionEvent?) {
        // Null events, and actions other than down and move, are ignored.
        if (event == null) return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = layoutParams.x
                startY.element = layoutParams.y
                touchX.element = event.rawX
                touchY.element = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Window at x=100, touched at 300, moved to 350: x becomes 100 + 50 = 150.
                layoutParams.x = startX.element + (event.rawX - touchX.element).toInt()
                layoutParams.y = startY.element + (event.rawY - touchY.element).toInt()
                windowManager.updateViewLayout(widgetView, layoutParams)
            }
        }
    }
}
