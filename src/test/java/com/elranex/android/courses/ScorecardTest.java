/*
 * One Robolectric test opens My Scorecard from the home menu and waits for both attempted tests to
 * show, in reply order. It then taps the first row's result link and expects a QuizActivity intent
 * in result mode that carries that test's id.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My Scorecard: the tests the user attempted, each opening its result. */
@RunWith(RobolectricTestRunner.class)
public class ScorecardTest extends ServerTest {

    @Test
    public void scorecardListsAttemptedTestsAndOpensTheResult() throws Exception {
        // The two entries have distinct ids, so the opened result can be tied to the first row.
        reply("courses/Test_series/get_user_given_test_series", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"77\",\"test_series_name\":\"Mock Test 1\",\"creation_time\":\"1700000000000\"},"
                + "{\"id\":\"78\",\"test_series_name\":\"Mock Test 2\",\"creation_time\":\"1700000000000\"}]}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, startFromHome(CourseActivity.class, R.id.menuIV, R.id.scorecardTV)).setup().get();
        RecyclerView list = activity.findViewById(R.id.courseListRV);
        await(() -> list.getChildCount() == 2);
        assertEquals("Mock Test 1", ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        assertEquals("Mock Test 2", ((TextView) list.getChildAt(1).findViewById(R.id.nameTV)).getText().toString());

        // The result link inside the row opens the result, not a tap on the row itself.
        list.getChildAt(0).findViewById(R.id.seeResultLL).performClick();
        Intent result = Started.next(activity);
        assertEquals(QuizActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("resultscreen", result.getStringExtra("frag_type"));
        // The test's id travels in the extra named status.
        assertEquals("77", result.getStringExtra("status"));
    }
}
