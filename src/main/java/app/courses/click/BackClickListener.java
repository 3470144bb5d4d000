/*
 * Closes the adapter's hosting activity when the back view is tapped, reaching it through the
 * holder's adapter.
 */
package app.courses.click;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final CourseListAdapter2.ActivityHolder holder;

    public BackClickListener(CourseListAdapter2.ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.adapter.activity.finish();
    }
}
