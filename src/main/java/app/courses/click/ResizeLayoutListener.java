/*
 * Makes resizedView take anchorView's size, once, after a layout pass has given anchorView real
 * dimensions.
 */
package app.courses.click;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

// Class: ResizeLayoutListener
public class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CourseAdapter.CourseDetailHolder holder;

    public ResizeLayoutListener(CourseAdapter.CourseDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once; setting new params triggers another layout pass that
        // would otherwise call it again.
        holder.anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int lWidth = holder.anchorView.getWidth();
        int lHeight = holder.anchorView.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lWidth, lHeight);
        holder.resizedView.setLayoutParams(params);
    }
}
