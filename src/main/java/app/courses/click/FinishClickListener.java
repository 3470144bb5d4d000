/*
 * Closes the current screen on click by finishing the activity held by the adapter of the given
 * CourseListAdapter2 test holder.
 */
package app.courses.click;

import android.view.View;

// Class: FinishClickListener
public class FinishClickListener implements View.OnClickListener {

    public final CourseListAdapter2.TestCourseHolder holder;

    public FinishClickListener(CourseListAdapter2.TestCourseHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CourseListAdapter2 courseListAdapter2 = holder.adapter;
        courseListAdapter2.activity.finish();
    }
}
