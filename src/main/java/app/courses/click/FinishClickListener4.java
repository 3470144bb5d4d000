/*
 * Closes the adapter's host activity when clicked, reaching it through the header holder's
 * adapter.
 */
package app.courses.click;

import android.view.View;

public class FinishClickListener4 implements View.OnClickListener {
    public final CourseListAdapter.HeaderHolder holder;

    public FinishClickListener4(CourseListAdapter.HeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.activity.finish();
    }
}
