// Stand-in for androidx.constraintlayout.widget.ConstraintLayout, on FrameLayout (constraints are
// not solved).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lays children out by FrameLayout gravity, overlapping them, whereas the AndroidX class extends
 * ViewGroup.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
