/*
 * Replaces the default smooth scroll of a LinearLayoutManager with TopSnapScroller. This inner
 * LinearSmoothScroller is created on each call, overrides k() to return -1, and asks the enclosing
 * manager for its scroll direction.
 */
package com.elranex.android.Utils;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    /**
     * The no-argument form fixes a horizontal, non-reversed layout and supplies no Context.
     */
    protected LinearLayoutManagerWithSmoothScroller() {
        super(LinearLayoutManager.HORIZONTAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for every request, so no state carries over between scrolls; the
        // target position is written to its field a before startSmoothScroll.
        RecyclerView.SmoothScroller scroller = new TopSnapScroller(recyclerView.getContext());
        scroller.a = position;
        startSmoothScroll(scroller);
    }

    public class TopSnapScroller extends LinearSmoothScroller {
        public TopSnapScroller(Context context) {
            super(context);
        }

        // -1 aligns the target item with the start of the list
        @Override
        public int k() {
            return -1;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegating to the outer manager makes the direction vector follow that manager's
            // orientation and reverse setting.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
