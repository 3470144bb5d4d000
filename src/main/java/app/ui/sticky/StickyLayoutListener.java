/*
 * Runs after the first layout pass of a StickyScrollView to find the sticky and header views named
 * by the scroll view's styled attributes. It stores the sticky view's top on the helper. It passes
 * the header's measured height and relative top to onHeaderMeasured. It then recycles the
 * attribute array and removes itself.
 */
package app.ui.sticky;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elranex.android.Utils.StickyView.ui.StickyScrollView;

import common.SpeedListener;

import sticky.StickyLayoutHelper;

import java.util.Objects;

public class StickyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final StickyScrollView scrollView;

    public StickyLayoutListener(StickyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        // Layout has finished at this point, so getTop and getMeasuredHeight return real values
        // rather than zero.
        StickyLayoutHelper helper = scrollView.helper;
        int stickyViewId = 1;
        SpeedListener stickyAttributes = helper.attributes;
        Objects.requireNonNull(stickyAttributes);
        int headerViewId = 0;
        // attribute index 1 holds the sticky view id
        try {
            stickyViewId = ((TypedArray) stickyAttributes.value).getResourceId(1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A resource id of 0 means the attribute was not set, so that view is skipped.
        if (stickyViewId != 0) {
            StickyScrollView target = (StickyScrollView) helper.scrollView;
            View view = target.findViewById(stickyViewId);
            target.stickyView = view;
            StickyLayoutHelper targetHelper = target.helper;
            if (targetHelper != null && view != null) {
                targetHelper.stickyTop = view.getTop();
            }
        }
        SpeedListener headerAttributes = helper.attributes;
        Objects.requireNonNull(headerAttributes);
        // attribute index 0 holds the header view id
        try {
            headerViewId = ((TypedArray) headerAttributes.value).getResourceId(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (headerViewId != 0) {
            StickyScrollView target = (StickyScrollView) helper.scrollView;
            View view = target.findViewById(headerViewId);
            target.headerView = view;
            StickyLayoutHelper targetHelper = target.helper;
            if (targetHelper != null && view != null) {
                targetHelper.onHeaderMeasured(view.getMeasuredHeight(), target.getRelativeTop(target.headerView));
            }
        }
        SpeedListener recycledAttributes = helper.attributes;
        Objects.requireNonNull(recycledAttributes);
        // Recycling must come after both ids are read, because a recycled TypedArray must not be
        // used again.
        try {
            ((TypedArray) recycledAttributes.value).recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing itself stops these lookups from running on every later layout pass.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
