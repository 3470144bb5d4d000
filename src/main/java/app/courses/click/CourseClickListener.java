/*
 * Opens a course when its card is tapped, unless the list is the cart or the course has
 * maintenance text; in the maintenance case a dialog with that text is shown instead.
 */
package app.courses.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;

public class CourseClickListener implements View.OnClickListener {
    public final CourseAdapter.CourseListHolder holder;
    public final Courselist course;

    public CourseClickListener(CourseAdapter.CourseListHolder holder, Courselist course) {
        this.holder = holder;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        // Taps in the "My Cart" list do nothing; the match is exact and case-sensitive.
        if (holder.owner.listType.equals("My Cart")) return;
        if (TextUtils.isEmpty(course.getMaintenanceText())) {
            Intent intent;
            // A null holder type skips both checks and opens CourseActivity like any other type.
            if (course.getHolderType() != null && course.getHolderType().equalsIgnoreCase("2")) {
                Helper.openWebPage(holder.owner.context,
                        course.getTitle(),
                        course.getUrl());
            } else if (course.getHolderType() != null && course.getHolderType().equalsIgnoreCase("3")) {
                // holder type "3" does nothing on click
            } else {
                // The course opens as a standalone single study: the parent id is empty and
                // is_combo is false.
                intent = new Intent(holder.owner.context, CourseActivity.class);
                intent.putExtra("frag_type", "single_study");
                intent.putExtra("course_id_main", course.getId());
                intent.putExtra("course_parent_id", "");
                intent.putExtra("is_combo", false);
                holder.owner.context.startActivity(intent);
            }
        } else {
            Helper.showAlertDialog(holder.owner.context,
                    "",
                    course.getMaintenanceText());
        }
    }
}
