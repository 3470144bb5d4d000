/*
 * Opens the course screen for a tapped course tile. If the course carries a maintenance message,
 * that message is shown in an alert instead.
 */
package app.payment.clicks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;

public class CourseClickListener implements View.OnClickListener {

    public final CourseListAdapter.CourseViewHolder holder;
    public final Courselist course;

    public CourseClickListener(CourseListAdapter.CourseViewHolder holder, Courselist course) {
        this.holder = holder;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" the same, so only a non-empty maintenance text
        // blocks navigation.
        if (TextUtils.isEmpty(this.course.getMaintenanceText())) {
            Intent intent = new Intent(this.holder.adapter.activity, CourseActivity.class);
            intent.putExtra("frag_type", "single_study");
            intent.putExtra("course_id_main", this.course.getId());
            // The course opens as a standalone study, with no parent course and not as part of a
            // combo.
            intent.putExtra("course_parent_id", "");
            intent.putExtra("is_combo", false);
            intent.putExtra("course_name", this.course.getTitle());
            Helper.openActivity(intent, this.holder.adapter.activity);
            return;
        }
        Helper.showAlertDialog(this.holder.adapter.activity, "", this.course.getMaintenanceText());
    }
}
