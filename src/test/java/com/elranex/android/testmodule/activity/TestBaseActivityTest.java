/*
 * Runs the test screen on a stored three-question test: single choice, multiple choice and
 * fill-in-the-blank. Each question's text is tagged `EN` or `HI` by language. `open` writes the
 * test into the `test_series` preference and launches with the extras the screen reads. `start`
 * builds both language lists and can append fields such as an earlier attempt's responses.
 * `submit` confirms the alert and returns the body posted to `save_test`, which is where answers
 * are checked. Fixed replies for saving and reporting are written before each test.
 */
package com.elranex.android.testmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.Started;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class TestBaseActivityTest extends LoginTestBase {
    /**
     * The three `%s` slots take a language tag, so the shown text tells which list is in use. The
     * blank question's `____` is where the tappable blank goes.
     */
    private static final String QUESTIONS = "[{\"id\":\"q1\",\"question\":\"%s 2+2?\",\"questionType\":\"SC\",\"option1\":\"4\",\"option2\":\"5\"},"
            + "{\"id\":\"q2\",\"question\":\"%s Even numbers?\",\"questionType\":\"MC\",\"option1\":\"2\",\"option2\":\"3\",\"option3\":\"6\"},"
            + "{\"id\":\"q3\",\"question\":\"%s Capital of India is ____.\",\"questionType\":\"FIB\"}]";

    /**
     * Fixed replies for the two endpoints the tests post to. Saving succeeds, and reporting
     * returns the message "Reported" that the report test expects as a toast.
     */
    @Before
    public void writeReplies() throws Exception {
        write("data_model/test/save_test.json", "{\"status\":\"true\",\"message\":\"saved\"}");
        write("data_model/help_desk/submit_query.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"message\":\"Reported\"}");
    }

    private TestBaseActivity start() {
        return start("");
    }

    private TestBaseActivity start(String extra) {
        // `extra` is appended after the Hindi list, so it must start with a comma, as the resume
        // test's value does.
        return open("\"questions\":" + String.format(QUESTIONS, "EN", "EN", "EN") + ",\"questionsHindi\":" + String.format(QUESTIONS, "HI", "HI", "HI") + extra);
    }

    private TestBaseActivity open(String questions) {
        // The get_test_data reply as the scanner stores it, and the intent it sends.
        PrefsManager.getInstance().putString("test_series", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"7\",\"testSeriesName\":\"Mock 1\",\"timeInMins\":\"10\"}," + questions + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestBaseActivity.class)
                .putExtra("status", false).putExtra("testseriesid", "7").putExtra("testseriesname", "Mock 1").putExtra("course_id", "11")
                .putExtra("TOTAL_QUESTIONS", "3").putExtra("first_attempt", "1").putExtra("result_date", "0").putExtra("Lang", 1);
        return Robolectric.buildActivity(TestBaseActivity.class, intent).setup().get();
    }

    @Test
    public void answersEachKindSwitchesLanguageAndSubmits() throws Exception {
        TestBaseActivity activity = start();
        // The 10-minute limit shows as 00:09:5x once the first seconds are counted.
        assertTrue(text(activity, R.id.timerText).startsWith("00:09:5"));
        assertEquals("EN 2+2?", text(activity, R.id.questionTitle));

        // Single choice: a second tap replaces the first.
        tapOption(activity, 1);
        // Taps option 2, then option 1. For single choice only the last tap counts, so the answer
        // saved is "1".
        tapOption(activity, 0);
        click(activity, R.id.nextBtn);
        // Multiple choice keeps both; a third option tapped twice is dropped again.
        tapOption(activity, 0);
        tapOption(activity, 2);
        tapOption(activity, 1);
        // Options 1 and 3 stay selected; option 2, tapped twice, is dropped. This gives the saved
        // answer "1,3".
        tapOption(activity, 1);
        click(activity, R.id.nextBtn);

        LinearLayout blanks = activity.findViewById(R.id.blankLayout);
        ((ViewGroup) blanks.getChildAt(0)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.answerEdit)).setText("Delhi");
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Delhi", ((TextView) ((ViewGroup) blanks.getChildAt(0)).getChildAt(1)).getText().toString());

        click(activity, R.id.languageText);
        assertEquals("E/H", text(activity, R.id.languageText));
        // After the toggle the label reads "E/H". The blank row shows the Hindi text cut at the
        // blank, which leaves the trailing space.
        assertEquals("HI Capital of India is ", ((TextView) ((ViewGroup) ((LinearLayout) activity.findViewById(R.id.blankLayout)).getChildAt(0)).getChildAt(0)).getText().toString());

        JSONObject body = submit(activity);
        assertEquals("7", body.getString("test_id"));
        JSONArray dump = body.getJSONArray("question_dump");
        assertEquals("1", dump.getJSONObject(0).getString("answer"));
        // Answers are saved as 1-based option positions joined by commas.
        assertEquals("1,3", dump.getJSONObject(1).getString("answer"));
        assertEquals("Delhi", dump.getJSONObject(2).getString("answer"));
        Intent next = Started.next(activity);
        assertEquals("com.elranex.android.testmodule.activity.TestSubmissionActivity", next.getComponent().getClassName());
        assertEquals("TestBase", next.getStringExtra("via"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumesAnEarlierAttempt() throws Exception {
        // A stored response of "2" for q1 selects the option at position 1. q2 has no response and
        // is saved as an empty answer.
        TestBaseActivity activity = start(",\"question_response\":[{\"question_id\":\"q1\",\"answer\":\"2\"},{\"question_id\":\"q3\",\"answer\":\"Delhi\"}]");
        ViewGroup options = activity.findViewById(R.id.optionsRecycler);
        assertTrue(options.getChildAt(1).findViewById(R.id.llmain).isSelected());
        JSONArray dump = submit(activity).getJSONArray("question_dump");
        assertEquals("2", dump.getJSONObject(0).getString("answer"));
        assertEquals("", dump.getJSONObject(1).getString("answer"));
        assertEquals("Delhi", dump.getJSONObject(2).getString("answer"));
    }

    @Test
    public void showsAHindiOnlyTestWithoutToggle() {
        // Without a `questions` list, the Hindi questions are shown and the language toggle is
        // hidden.
        TestBaseActivity activity = open("\"questionsHindi\":" + String.format(QUESTIONS, "HI", "HI", "HI"));
        assertEquals("HI 2+2?", text(activity, R.id.questionTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.languageText).getVisibility());
    }

    private JSONObject submit(TestBaseActivity activity) throws Exception {
        activity.findViewById(R.id.actionButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save is posted after the click returns, so the test waits for the screen to finish
        // before reading the body.
        await(activity::isFinishing);
        return new JSONObject(AppServer.lastBody("data_model/test/save_test"));
    }

    @Test
    public void reportsTheShownQuestion() throws Exception {
        Data user = new Data();
        user.setId("42");
        // The saved user's id, 42, is what the report sends as `user_id`.
        PrefsManager.getInstance().saveUser(user);
        TestBaseActivity activity = start();
        activity.findViewById(R.id.reportBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reportText)).setText("Answer should be 4");
        // Without a category nothing is sent.
        dialog.findViewById(R.id.sendReportBtn).performClick();
        assertTrue(dialog.isShowing());
        assertNull(AppServer.lastBody("data_model/help_desk/submit_query"));
        ((RadioButton) dialog.findViewById(R.id.reportWrongAnswer)).setChecked(true);
        dialog.findViewById(R.id.sendReportBtn).performClick();
        await(() -> !dialog.isShowing());
        JSONObject body = new JSONObject(AppServer.lastBody("data_model/help_desk/submit_query"));
        assertEquals("Wrong Answer", body.getString("category"));
        // The report's title is the text of the question on screen.
        assertEquals("EN 2+2?", body.getString("title"));
        assertEquals("42", body.getString("user_id"));
        assertEquals("Reported", ShadowToast.getTextOfLatestToast());
    }

    private static String text(TestBaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(TestBaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work posted by the click has run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapOption(TestBaseActivity activity, int position) {
        ViewGroup options = activity.findViewById(R.id.optionsRecycler);
        // The click goes to the row's `lyt_parent` view, not the row itself.
        options.getChildAt(position).findViewById(R.id.lyt_parent).performClick();
    }
}
