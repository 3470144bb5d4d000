// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: sets the RecyclerView's orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    /** The constructor with its unused context left out. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, unlike AndroidX.
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL), false);
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        return orientation == HORIZONTAL ? new PointF(1, 0) : new PointF(0, 1);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.a = position;
        startSmoothScroll(scroller);
    }

    public int findFirstVisibleItemPosition() {
        // Always 0 when rows exist, whatever the scroll, unlike AndroidX.
        return getChildCount() > 0 ? 0 : RecyclerView.NO_POSITION;
    }

    /**
     * Ignored, unlike AndroidX.
     */
    public void setStackFromEnd(boolean stackFromEnd) {
    }
}
