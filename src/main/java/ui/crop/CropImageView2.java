/*
 * Crop image view built on ZoomImageView that overrides drawing, layout and touch handling; onDraw
 * and onLayout run the superclass version first.
 */
package ui.crop;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class CropImageView2 extends ZoomImageView {
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        throw null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        throw null;
    }
}
