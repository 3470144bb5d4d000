// Stand-in for the sticky scroll view library's StickyScrollView (copied into the app under this
// package): a ScrollView holding its helper and the sticky and header views the helper resolves.
package com.elranex.android.Utils.StickyView.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import sticky.StickyLayoutHelper;

public class StickyScrollView extends ScrollView {
    public StickyLayoutHelper helper;
    public View stickyView;
    public View headerView;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new StickyLayoutHelper(this);
    }

    /** The view's top within this scroll view, summed over its parents. */
    public int getRelativeTop(View view) {
        int top = 0;
        for (View v = view; v != null && v != this; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }
}
