/*
 * Handles a click on a course entry by choosing among an alert, a web page, nothing, or
 * CourseActivity, based on the course's maintenance text and holder type, with the adapter's
 * activity as host.
 */
package app.courses.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;

// Class: CourseItemClickListener
public class CourseItemClickListener implements View.OnClickListener {

    public final CourseAdapter.CourseDetailHolder holder;
    public final int type;
    public final Courselist course;

    public CourseItemClickListener(CourseAdapter.CourseDetailHolder holder, int type, Courselist course) {
        this.holder = holder;
        this.type = type;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        if (type == 15) {
            // this type always fails with a NullPointerException
            throw null;
        } else if (TextUtils.isEmpty(course.getMaintenanceText())) {
            // Holder type "2", in any letter case, opens the course url titled with the course
            // title; a null holder type falls through to CourseActivity.
            if (course.getHolderType() == null || !course.getHolderType().equalsIgnoreCase("2")) {
                if (course.getHolderType() == null || !course.getHolderType().equalsIgnoreCase("3")) {
                    // Default case opens the single_study screen for this course id, with an empty
                    // parent id and is_combo false.
                    Intent intent = new Intent(holder.adapter.activity, CourseActivity.class);
                    intent.putExtra("frag_type", "single_study");
                    intent.putExtra("course_id_main", course.getId());
                    intent.putExtra("course_parent_id", "");
                    intent.putExtra("is_combo", false);
                    holder.adapter.activity.startActivity(intent);
                    return;
                }
                // Holder type "3" does nothing on click.
                return;
            }
            Helper.openWebPage(holder.adapter.activity, course.getTitle(), course.getUrl());
        } else {
            // Reached whenever the maintenance text is non-empty; it overrides every holder type.
            Helper.showAlertDialog(holder.adapter.activity, "", course.getMaintenanceText());
        }
    }
}
