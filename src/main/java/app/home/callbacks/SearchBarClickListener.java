/*
 * On a tap, makes the activity's search view focusable and hides its overlay view by setting it to
 * GONE.
 */
package app.home.callbacks;

import android.view.View;

import com.elranex.android.home.Activity.BaseABNoNavActivity;

public class SearchBarClickListener implements View.OnClickListener {
    public final BaseABNoNavActivity activity;

    public SearchBarClickListener(BaseABNoNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchView.setFocusable(true);
        activity.overlayView.setVisibility(View.GONE);
    }
}
