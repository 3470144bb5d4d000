/*
 * Closes the hosting activity when the finish row is tapped, reaching it through the holder's
 * adapter.
 */
package app.courses.click;

import android.view.View;

public class FinishClickListener3 implements View.OnClickListener {
    public final CourseListAdapter2.FinishHolder owner;

    public FinishClickListener3(CourseListAdapter2.FinishHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.adapter.activity.finish();
    }
}
