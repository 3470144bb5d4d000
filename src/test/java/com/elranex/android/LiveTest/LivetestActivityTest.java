/*
 * Builds LivetestActivity's ongoing list from three rows of one shared template. Two rows are in
 * course 11 and one is in course 12, whose lock message My Library stored earlier. The test taps
 * the locked row for its toast, then the attempted row's rank for the result screen. It then opens
 * the first row through its instructions dialog into TestBaseActivity. clearLocks removes
 * "url_key" after each test, so the stored lock messages do not carry over.
 */
package com.elranex.android.LiveTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elranex.android.LiveTest.Activity.LivetestActivity;
import com.elranex.android.R;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.home.ServerTest;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.Started;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** The live tests screen: ongoing tests, a locked course's message, an attempted test's result, and an attempt through instructions to the test. */
@RunWith(RobolectricTestRunner.class)
public class LivetestActivityTest extends ServerTest {
    /**
     * The four %s fill id, test name, courseId and payload course_id in that order. The startDate
     * to endDate window encloses the reply time 1700000000.
     */
    private static final String ROW = "{\"id\":\"%s\",\"testSeriesName\":\"%s\",\"courseId\":\"%s\",\"payload\":{\"course_id\":\"%s\"},\"startDate\":\"1600000000\","
            + "\"endDate\":\"4000000000\",\"resultDate\":\"\",\"state\":\"0\",\"submission_type\":\"0\",\"totalQuestions\":\"2\"}";

    @After
    public void clearLocks() {
        // commit() writes synchronously, so the key is gone before the next test starts.
        PrefsManager.getInstance().prefs.edit().remove("url_key").commit();
    }

    @Test
    public void ongoingTestOpensThroughItsInstructions() throws Exception {
        // My Library stores the user's courses with their lock messages
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":[{\"id\":\"11\",\"title\":\"Physics\",\"mrp\":\"500\"},"
                + "{\"id\":\"12\",\"title\":\"Chemistry\",\"mrp\":\"500\",\"lock_message\":\"Chemistry is locked\"}]}");
        Robolectric.buildActivity(MyLibraryActivty.class).setup();
        // My Library stores the course data under "url_key". The test waits until course 12's lock
        // message is there before opening the live tests.
        await(() -> PrefsManager.getInstance().prefs.getString("url_key", "").contains("Chemistry is locked"));
        reply("course/get_live_tests", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":[" + String.format(ROW, "51", "Live 1", "11", "11")
                + "," + String.format(ROW, "52", "Live 2", "12", "12") + "," + String.format(ROW, "53", "Live 3", "11", "11").replace("\"state\":\"0\"", "\"state\":\"1\"") + "]}");
        reply("test/get_instructions", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"51\",\"testSeriesName\":\"Live 1\",\"lang_id\":\"1\",\"timeInMins\":\"20\","
                + "\"totalQuestions\":\"2\",\"description\":\"Read well\"},\"testSections\":[{\"name\":\"A\"},{\"name\":\"B\"}]}}");
        reply("test/get_test_data", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"testBasic\":{\"id\":\"51\"},\"questions\":[{\"id\":\"q1\"},{\"id\":\"q2\"}]}}");
        // The intent the home screen's live test tile opens.
        LivetestActivity activity = Robolectric.buildActivity(LivetestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivetestActivity.class)).setup().get();
        ViewGroup[] list = new ViewGroup[1];
        // A one-element array lets the lambda keep the view it found. The wait lasts until the
        // list exists and holds all three rows.
        await(() -> (list[0] = activity.findViewById(R.id.ongoingrecycler)) != null && list[0].getChildCount() == 3);
        assertEquals("0", new JSONObject(AppServer.lastBody("data_model/course/get_live_tests")).getString("type"));
        View first = list[0].getChildAt(0);
        assertEquals("Live 1", ((TextView) first.findViewById(R.id.study_item_titleTV)).getText().toString());
        assertEquals("ATTEMPT", ((TextView) first.findViewById(R.id.attemp)).getText().toString());

        list[0].getChildAt(1).findViewById(R.id.cardViewLayout).performClick();
        // The locked row shows course 12's lock message instead of opening.
        assertEquals("Chemistry is locked", ShadowToast.getTextOfLatestToast());

        // An attempted test's rank opens its result.
        list[0].getChildAt(2).findViewById(R.id.show_rank).performClick();
        Intent result = Started.next(activity);
        assertEquals(QuizActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("resultscreen", result.getStringExtra("frag_type"));
        // The result intent carries the test id 53 in its "status" extra.
        assertEquals("53", result.getStringExtra("status"));

        first.findViewById(R.id.cardViewLayout).performClick();
        // The dialog is built once the instructions reply arrives, so the wait lasts until it has
        // a start button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.startQuizBtn) != null);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Live 1", ((TextView) info.findViewById(R.id.quizTitleTV)).getText().toString());
        // The section count is 2, from the two testSections in the instructions reply.
        assertEquals("2", ((TextView) info.findViewById(R.id.sectionValueTV)).getText().toString());
        ((CheckBox) info.findViewById(R.id.check_box)).setChecked(true);
        info.findViewById(R.id.startQuizBtn).performClick();
        Intent[] test = new Intent[1];
        // Started.next is polled until it yields the intent, because the test screen is started
        // only after get_test_data is answered.
        await(() -> (test[0] = Started.next(activity)) != null);
        assertEquals(TestBaseActivity.class.getName(), test[0].getComponent().getClassName());
        assertEquals("51", test[0].getStringExtra("testseriesid"));
        assertEquals("11", test[0].getStringExtra("course_id"));
        assertEquals("51", new JSONObject(AppServer.lastBody("data_model/test/get_test_data")).getString("test_id"));
    }
}
