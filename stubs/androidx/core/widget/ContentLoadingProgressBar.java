// Stand-in for androidx.core.widget.ContentLoadingProgressBar, on the platform's ProgressBar.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Has no delayed show() or hide() as AndroidX has, so visibility changes take effect at once.
 */
public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
