/*
 * Stubs the landing-page reply with one category of two courses and opens All Courses from the
 * home menu. It checks how each course row shows its price, learner count and rating. Tapping a
 * course and tapping the category's see-all button are checked by the intents they start.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courses.Course;
import com.elranex.android.R;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** All Courses: the landing page's categories with their courses (price, learners, rating), a course opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends ServerTest {

    @Test
    public void allCoursesListsCategoriesWithPricesAndOpensACourse() throws Exception {
        // The second course is priced 0 in every field, to reach the free case.
        reply("courses/course/get_landing_page_data", "{\"status\":\"true\",\"data\":[{\"category_info\":"
                + "{\"id\":\"3\",\"name\":\"Banking\",\"app_view_type\":\"1\"},\"course_list\":["
                + "{\"id\":\"25\",\"title\":\"IBPS PO\",\"mrp\":\"999\",\"for_dams\":\"499\",\"non_dams\":\"599\",\"learner\":\"1\",\"rating\":\"4.5\"},"
                + "{\"id\":\"26\",\"title\":\"SBI Clerk\",\"mrp\":\"0\",\"for_dams\":\"0\",\"non_dams\":\"0\",\"learner\":\"7\",\"rating\":\"4\"}]}]}");
        // startFromHome hands back the intent produced by tapping the menu and then the All
        // Courses entry.
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, startFromHome(CourseActivity.class, R.id.menuIV, R.id.allCoursesTV)).setup().get();
        assertEquals("All Courses", activity.toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.courseListRV);
        // The list fills asynchronously after the reply arrives.
        await(() -> list.getChildCount() > 0);

        View category = list.getChildAt(0);
        assertEquals("Banking", ((TextView) category.findViewById(R.id.tv1)).getText().toString());
        LinearLayout courses = category.findViewById(R.id.coursesoptionLL);
        assertEquals(2, courses.getChildCount());
        View first = courses.getChildAt(0);
        assertEquals("IBPS PO", ((TextView) first.findViewById(R.id.nameTV)).getText().toString());
        // The price shows mrp and then the for_dams price: 999 and 499, not the non_dams 599.
        assertEquals("₹ 999 499", ((TextView) first.findViewById(R.id.priceTV)).getText().toString());
        assertEquals("1 Learner", ((TextView) first.findViewById(R.id.learnerTV)).getText().toString());
        assertEquals("4.5", ((TextView) first.findViewById(R.id.ratingTV)).getText().toString());
        // An mrp of 0 prints as "Free".
        assertEquals("Free", ((TextView) courses.getChildAt(1).findViewById(R.id.priceTV)).getText().toString());
        // Learner counts use the singular only for 1: "1 Learner" against "7 Learners".
        assertEquals("7 Learners", ((TextView) courses.getChildAt(1).findViewById(R.id.learnerTV)).getText().toString());

        first.performClick();
        Intent opened = Started.next(activity);
        assertEquals(CourseActivity.class.getName(), opened.getComponent().getClassName());
        // A course opens CourseActivity in single-course mode, with the Course object as an extra.
        assertEquals("singel_course", opened.getStringExtra("frag_type"));
        assertEquals("25", ((Course) opened.getSerializableExtra("Courses")).getId());

        category.findViewById(R.id.courseCatseeAllBtn).performClick();
        // See-all opens the category's full course list mode.
        assertEquals("seeall_course_list", Started.next(activity).getStringExtra("frag_type"));
    }
}
