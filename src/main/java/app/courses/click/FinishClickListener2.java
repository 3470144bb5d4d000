/*
 * Closes the activity held by the handler's CourseListAdapter2 when the view is clicked, by
 * calling finish on it.
 */
package app.courses.click;

import android.app.Activity;
import android.view.View;

public class FinishClickListener2 implements View.OnClickListener {

    public final CourseListAdapter2.ItemClickHandler holder;
    public FinishClickListener2(CourseListAdapter2.ItemClickHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Activity activity = holder.adapter.activity;
        activity.finish();
    }
}
