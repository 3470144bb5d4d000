/*
 * Closes the host activity on tap by calling finish on the activity held by the handler's adapter.
 */
package app.courses.click;

import android.view.View;

public class FinishActivityListener implements View.OnClickListener {
    public final CourseListAdapter2.CourseListClickHandler holder;

    public FinishActivityListener(CourseListAdapter2.CourseListClickHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.activity.finish();
    }
}
