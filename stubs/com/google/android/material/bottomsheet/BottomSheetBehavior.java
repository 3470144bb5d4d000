// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: one behavior per sheet
// view; a hidden state hides the sheet. I = skipCollapsed.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Takes any view, unlike the library, which throws without a CoordinatorLayout behavior;
 * non-hidden states merely show it.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final WeakHashMap<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    private final V view;
    private int state = STATE_COLLAPSED;
    public boolean I;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setState(int state) {
        this.state = state;
        view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}
