/*
 * Drives the three-step create-test wizard in CreateTestActivity against canned server replies,
 * and checks both the path to a created test and each validation toast. stepOne stores a lock
 * list, opens the course step and waits for its rows. stepThree picks a language and the first two
 * courses, then replays the started intent into a second activity and waits until step three holds
 * the question counts. The lock list is shared preference state, so clearLocks removes it after
 * every test.
 */
package com.elranex.android.CreateTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.CreateTest.Activity.CreateTestActivity;
import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentThree;
import com.elranex.android.R;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** The create-test wizard: courses and language, the chosen courses, then level and count up to the created test. */
@RunWith(RobolectricTestRunner.class)
public class CreateTestWizardTest extends ServerTest {

    @After
    public void clearLocks() {
        // Runs after each test, so the lock entry stepOne stores cannot reach a later test that
        // reads the same preferences.
        PrefsManager.getInstance().prefs.edit().remove("url_key").commit();
    }

    /**
     * Returns the first step once its three course rows are on screen; the question-count reply is
     * registered here as well, so stepThree needs no further setup.
     */
    private CreateTestActivity stepOne() throws Exception {
        // Marks course 13 as locked, with the message the lock toast is expected to show; courses
        // 11 and 12 stay open.
        PrefsManager.getInstance().prefs.edit().putString("url_key", "[{\"id\":\"13\",\"lock_message\":\"Biology is locked\"}]").commit();
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":[{\"id\":\"11\",\"title\":\"Physics\"},{\"id\":\"12\",\"title\":\"Chemistry\"},{\"id\":\"13\",\"title\":\"Biology\"}]}");
        reply("test/gen_get_que_count", "{\"status\":\"true\",\"data\":{\"easy\":\"10\",\"medium\":\"5\",\"hard\":\"2\"}}");
        // The intent the home menu's "create test" item sends.
        CreateTestActivity one = Robolectric.buildActivity(CreateTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateTestActivity.class).putExtra("frag_type", "create_test_one")).setup().get();
        ViewGroup courses = one.findViewById(R.id.courseRecycler);
        // The rows appear only after the course request is answered, so the test waits rather than
        // asserting at once.
        await(() -> courses.getChildCount() == 3);
        // The course request must carry the signed-in user's id, 42 here.
        assertEquals("42", new JSONObject(AppServer.lastBody("data_model/course/get_my_courses")).getString("user_id"));
        return one;
    }

    /**
     * Picks the language, selects rows 0 and 1 (Physics and Chemistry) and advances twice; the
     * activity it returns is the second one, now showing step three.
     */
    private CreateTestActivity stepThree(CreateTestActivity one) {
        one.findViewById(R.id.languageText).performClick();
        ViewGroup courses = one.findViewById(R.id.courseRecycler);
        courses.getChildAt(0).performClick();
        courses.getChildAt(1).performClick();
        one.findViewById(R.id.nextBtn).performClick();
        // Started.next yields the intent the first activity started, and the test replays it into
        // a fresh CreateTestActivity because Robolectric does not launch started activities by
        // itself.
        Intent next = Started.next(one);
        CreateTestActivity two = Robolectric.buildActivity(CreateTestActivity.class, next).setup().get();
        // The second step shows the count, then every selected title on its own line, each ending
        // in a newline.
        assertEquals("2 Courses Selected\nPhysics\nChemistry\n", text(two, R.id.selectedCountText));
        two.findViewById(R.id.nextBtn).performClick();
        // Idling the main looper lets the fragment switch posted by Next run before the count
        // request is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(() -> AppServer.lastBody("data_model/test/gen_get_que_count") != null);
        CreateTestFragmentThree three = (CreateTestFragmentThree) two.getSupportFragmentManager().findFragmentById(R.id.quizContainer);
        // Step three is ready only once the easy count of 10 from the canned reply is in its
        // levelCounts; the later count checks depend on that value.
        await(() -> "10".equals(three.levelCounts.getEasy()));
        return two;
    }

    @Test
    public void createsATestFromTheChosenCourses() throws Exception {
        // Canned reply for question generation; its second question must later turn up in the
        // stored test.
        reply("test/gen_get_questions", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"\",\"testSeriesName\":\"Create Test\",\"timeInMins\":\"10\"},"
                + "\"questions\":[{\"id\":\"q1\",\"question\":\"2+2?\"},{\"id\":\"q2\",\"question\":\"3+3?\"}]}}");
        CreateTestActivity one = stepOne();
        // Rows keep the order of the course reply, so row 0 is Physics.
        assertEquals("Physics", ((TextView) ((ViewGroup) one.findViewById(R.id.courseRecycler)).getChildAt(0).findViewById(R.id.issueTitleTxt)).getText().toString());
        CreateTestActivity three = stepThree(one);
        // The ids of the two selected courses are sent joined by a comma, 11 then 12.
        assertEquals("11,12", new JSONObject(AppServer.lastBody("data_model/test/gen_get_que_count")).getString("course_ids"));
        // On step three the same view shows only the count line, without the titles.
        assertEquals("2 Courses Selected", text(three, R.id.selectedCountText));

        // Each tap moves the level on: the first tap gives the low level whose limit the other
        // test hits, and the second gives Medium.
        three.findViewById(R.id.testTypeText).performClick();
        three.findViewById(R.id.testTypeText).performClick();
        assertEquals("Medium", text(three, R.id.testTypeText));
        ((EditText) three.findViewById(R.id.questionCountInput)).setText("5");
        // Five medium questions fit the medium count of 5 in the reply, so Next goes through and
        // the activity finishes once the questions come back.
        three.findViewById(R.id.nextBtn).performClick();
        await(three::isFinishing);
        JSONObject asked = new JSONObject(AppServer.lastBody("data_model/test/gen_get_questions"));
        // The count and test_type in the request echo the input field and the chosen level.
        assertEquals("5", asked.getString("count"));
        assertEquals("Medium", asked.getString("test_type"));
        Intent test = Started.next(three);
        assertEquals(TestCreateActivity.class.getName(), test.getComponent().getClassName());
        // The language picked by the tap in stepThree arrives as Lang 1.
        assertEquals(1, test.getIntExtra("Lang", 0));
        // The generation reply is kept under test_series, as its second question shows.
        assertTrue(PrefsManager.getInstance().getString("test_series").contains("3+3?"));
    }

    @Test
    public void checksLanguageCoursesLockLevelAndCount() throws Exception {
        CreateTestActivity one = stepOne();
        one.findViewById(R.id.nextBtn).performClick();
        // Language is checked before courses, so with neither chosen the language toast comes
        // first.
        assertEquals("Please select language first", ShadowToast.getTextOfLatestToast());
        one.findViewById(R.id.languageText).performClick();
        one.findViewById(R.id.nextBtn).performClick();
        assertEquals("Please select atleast one course", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) one.findViewById(R.id.courseRecycler)).getChildAt(2).performClick();
        // Tapping course 13 shows the lock message that stepOne stored for it.
        assertEquals("Biology is locked", ShadowToast.getTextOfLatestToast());
        // a tap selects a course and draws its row selected; a second tap clears both
        View row = ((ViewGroup) one.findViewById(R.id.courseRecycler)).getChildAt(0);
        row.performClick();
        assertNotNull(row.getBackground());
        row = ((ViewGroup) one.findViewById(R.id.courseRecycler)).getChildAt(0);
        row.performClick();
        assertNull(row.getBackground());
        one.findViewById(R.id.languageText).performClick();

        CreateTestActivity three = stepThree(one);
        // Test type is checked first, while the count field is still empty.
        three.findViewById(R.id.nextBtn).performClick();
        assertEquals("Please select test type", ShadowToast.getTextOfLatestToast());
        three.findViewById(R.id.testTypeText).performClick();
        three.findViewById(R.id.nextBtn).performClick();
        // After one tap picks the low level, an empty count falls outside 1 to 100.
        assertEquals("Question count should be 1 to 100", ShadowToast.getTextOfLatestToast());
        ((EditText) three.findViewById(R.id.questionCountInput)).setText("101");
        three.findViewById(R.id.nextBtn).performClick();
        // A count of 101 trips the upper bound check, which has its own message.
        assertEquals("Question count should be less then 100", ShadowToast.getTextOfLatestToast());
        ((EditText) three.findViewById(R.id.questionCountInput)).setText("20");
        three.findViewById(R.id.nextBtn).performClick();
        // A count of 20 is within 1 to 100 but above the 10 easy questions the count reply reports
        // for the low level.
        assertEquals("Low question count should be max 10", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads a view's text by id; it throws if the id is missing or the view is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
