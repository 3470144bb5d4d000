/*
 * Keeps the activity passed at construction and implements SearchView.k_2 without declaring any
 * methods of its own.
 */
package app.home.callbacks;

import androidx.appcompat.widget.SearchView;

import com.elranex.android.home.Activity.BaseABNoNavActivity;

public class SearchCloseListener implements SearchView.k_2 {
    public final BaseABNoNavActivity activity;

    public SearchCloseListener(BaseABNoNavActivity activity) {
        this.activity = activity;
    }
}
