/*
 * Opens the single-course screen when a course card is tapped, passing the tapped course and a
 * fragment selector to CourseActivity through the launch intent.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;

import com.elranex.android.Model.Courses.Course;
import com.elranex.android.courses.Activity.CourseActivity;

public class CourseCardClickListener implements View.OnClickListener {
    private final CourseAdapter.CourseViewHolder holder;
    private final Course course;

    public CourseCardClickListener(CourseAdapter.CourseViewHolder holder, Course course) {
        this.holder = holder;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.activity, CourseActivity.class);
        intent.putExtra("frag_type", "singel_course");
        // The Course object is attached under the key "Courses", so the receiving screen must read
        // that same key.
        intent.putExtra("Courses", course);
        holder.adapter.activity.startActivity(intent);
    }
}
