// Stand-in for androidx.cardview.widget.CardView, on FrameLayout.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the whole background, so no rounded corners or shadow are drawn as in AndroidX
     * CardView.
     */
    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
