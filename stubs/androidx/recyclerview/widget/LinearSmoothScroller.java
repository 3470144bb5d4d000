// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public LinearSmoothScroller(Context context) {
    }

    /** The vertical snap preference. */
    public int k() {
        return 0;
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Always null; AndroidX asks the layout manager.
        return null;
    }
}
