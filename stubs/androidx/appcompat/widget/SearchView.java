// Stand-in for androidx.appcompat.widget.SearchView, on the platform's SearchView; c() is the minified
// name some callers use for onActionViewExpanded().
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c() {
        onActionViewExpanded();
    }

    /** A listener type under its minified name. */
    public interface k_2 {
    }
}
