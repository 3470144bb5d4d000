/*
 * Two Robolectric tests use the COURSES reply. On the search screen, an empty search shows the
 * server's message, and a padded query is sent trimmed and yields suggestions. Choosing a
 * suggestion shows that course as the only result, whose card opens the course screen with the
 * Course object attached. The drawer's Practice list shows the same courses, labels the
 * zero-priced one Free and opens a tapped row.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courses.Course;
import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Activity.SearchActivity;
import com.elranex.android.home.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** Course search from home (suggestions by title, the chosen course's card) and the Practice list of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {
    /**
     * The second course has every price at 0, which the Practice list shows as Free.
     */
    private static final String COURSES = "{\"status\":\"true\",\"data\":["
            + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"499\",\"for_dams\":\"399\",\"non_dams\":\"449\",\"learner\":\"3\",\"rating\":\"4\"},"
            + "{\"id\":\"26\",\"title\":\"Physics Lite\",\"mrp\":\"0\",\"for_dams\":\"0\",\"non_dams\":\"0\",\"learner\":\"1\",\"rating\":\"5\"}]}";

    @Test
    public void searchSuggestsCoursesAndOpensTheChosenOne() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, startFromHome(SearchActivity.class, R.id.searchTV)).setup().get();
        // an empty search: the server's message shows in place of results
        reply("courses/course/search_course", "{\"status\":\"false\",\"message\":\"Please enter a course name\"}");
        // Firing the search editor action stands in for the keyboard's search key; the input is
        // still empty here.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Please enter a course name", activity.errorText.getText().toString());

        reply("courses/course/search_course", COURSES);
        // The surrounding spaces are expected to be trimmed before sending, as the body check
        // below shows.
        activity.searchInput.setText(" physics ");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView suggestions = activity.suggestionRecycler;
        await(() -> suggestions.getChildCount() == 2);
        assertTrue(AppServer.lastBody("data_model/courses/course/search_course").contains("search_content=physics"));
        // A successful search hides the error text that the empty search showed.
        assertEquals(View.GONE, activity.errorText.getVisibility());
        assertEquals("Physics Lite", ((TextView) suggestions.getChildAt(1).findViewById(R.id.searchAIText)).getText().toString());

        // Choosing the second suggestion leaves only that course in the results list.
        suggestions.getChildAt(1).findViewById(R.id.searchAIText).performClick();
        RecyclerView results = activity.resultRecycler;
        await(() -> results.getChildCount() == 1);
        assertEquals("Physics Lite", ((TextView) results.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        results.getChildAt(0).findViewById(R.id.parentLL).performClick();
        Intent course = Started.next(activity);
        assertEquals("singel_course", course.getStringExtra("frag_type"));
        // The chosen course reaches the course screen as a serialized Course extra, identified
        // here by id.
        assertEquals("26", ((Course) course.getSerializableExtra("Courses")).getId());
    }

    @Test
    public void practiceListsCoursesAndOpensOne() throws Exception {
        reply("courses/course/search_course", COURSES);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, startFromHome(CourseActivity.class, R.id.menuIV, R.id.practiceTV)).setup().get();
        // The toolbar title confirms that the drawer entry put CourseActivity in Practice mode.
        assertEquals("Practice", activity.toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.courseListRV);
        await(() -> list.getChildCount() == 2);
        assertEquals("Physics Pro", ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        // The second course's zero prices are shown as Free instead of an amount.
        assertEquals("Free", ((TextView) list.getChildAt(1).findViewById(R.id.priceTV)).getText().toString());
        // A tap on the whole row, not on an inner view, opens the course.
        list.getChildAt(1).performClick();
        Intent course = Started.next(activity);
        assertEquals("singel_course", course.getStringExtra("frag_type"));
        assertEquals("26", ((Course) course.getSerializableExtra("Courses")).getId());
    }
}
