/*
 * Handles taps on a related-course row. When the course has no maintenance text, it launches
 * CourseActivity with the course's id and title; otherwise it shows that text in an alert dialog.
 * The holder is kept only to reach its adapter's activity, which serves as the launch context.
 */
package app.course.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;

public class CourseClickListener implements View.OnClickListener {
    public final OverviewAdapter.RelatedCoursesAdapter.RelatedCourseViewHolder holder;
    public final Courselist course;

    public CourseClickListener(OverviewAdapter.RelatedCoursesAdapter.RelatedCourseViewHolder holder, Courselist course) {
        this.holder = holder;
        this.course = course;
    }

    @Override
    public void onClick(View v) {

        // TextUtils.isEmpty treats both null and "" as empty, so a course with no maintenance text
        // at all still opens.
        if(TextUtils.isEmpty(course.getMaintenanceText())) {
            Intent intent = new Intent(holder.adapter.activity, CourseActivity.class);
            intent.putExtra("frag_type", "single_study");
            intent.putExtra("course_id_main", course.getId());
            intent.putExtra("course_parent_id", "");
            intent.putExtra("is_combo", false);
            intent.putExtra("course_name", course.getTitle());
            holder.adapter.activity.startActivity(intent);
        } else {
            Helper.showAlertDialog(holder.adapter.activity,"",course.getMaintenanceText());
        }
    }
}
