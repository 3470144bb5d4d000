// Stand-in for androidx.appcompat.widget.SearchView, on the platform's SearchView; c() is the minified
// name some callers use for onActionViewExpanded(). As in AndroidX, its query field, search icon and
// close button carry the app's ids search_src_text, search_mag_icon and search_close_btn.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        appIds();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appIds();
    }

    private void appIds() {
        for (String name : new String[]{"search_src_text", "search_mag_icon", "search_close_btn"}) {
            android.view.View view = findViewById(getResources().getIdentifier(name, "id", "android"));
            int appId = getResources().getIdentifier(name, "id", getContext().getPackageName());
            if (view != null && appId != 0) {
                view.setId(appId);
            }
        }
    }

    public void c() {
        onActionViewExpanded();
    }

    /** A listener type under its minified name. */
    public interface k_2 {
    }
}
