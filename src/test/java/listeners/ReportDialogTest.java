/*
 * Reports a test question through ReportDialog. secondQuestion stubs the report route, seeds
 * preferences with a two-question test, opens TestBaseActivity on it and moves to the second
 * question. The first test goes through the dialog's checks (an issue, then a message) and
 * inspects the request. The second rebuilds the dialog the way the system does, from its
 * no-argument constructor and the arguments of one built with the full constructor. It then checks
 * that the rebuilt dialog still reports q2 with the same course and test ids.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.testmodule.activity.TestBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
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
public class ReportDialogTest extends LoginTestBase {
    /** A test shown at its second question. */
    private TestBaseActivity secondQuestion() throws Exception {
        reply("test/report_questions", "{\"status\":\"true\",\"message\":\"Thanks for reporting\"}");
        // The stored payload has test id 7, matching the testseriesid extra, and two single-choice
        // questions q1 and q2.
        PrefsManager.getInstance().putString("test_series", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"7\",\"timeInMins\":\"10\"},\"questions\":["
                + "{\"id\":\"q1\",\"config_id\":\"c1\",\"question\":\"2+2?\",\"questionType\":\"SC\",\"option1\":\"4\",\"option2\":\"5\"},"
                + "{\"id\":\"q2\",\"config_id\":\"c1\",\"question\":\"3+3?\",\"questionType\":\"SC\",\"option1\":\"6\",\"option2\":\"7\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestBaseActivity.class).putExtra("testseriesid", "7")
                .putExtra("testseriesname", "Mock 1").putExtra("course_id", "11").putExtra("Lang", 1);
        TestBaseActivity activity = Robolectric.buildActivity(TestBaseActivity.class, intent).setup().get();
        // One click on next moves from q1 to q2, so the report targets the second question.
        activity.findViewById(R.id.nextBtn).performClick();
        return activity;
    }

    @Test
    public void reportsTheShownQuestionWithItsIssues() throws Exception {
        secondQuestion().findViewById(R.id.reportQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup issues = dialog.findViewById(R.id.reportRv);
        // The dialog lists six issue rows.
        assertEquals(6, issues.getChildCount());

        // Sending with no issue chosen only toasts.
        dialog.findViewById(R.id.sendReportBtn).performClick();
        assertEquals("Choose appropriate report option", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 2 are chosen; their titles are sent joined by a comma in row order.
        issues.getChildAt(0).performClick();
        issues.getChildAt(2).performClick();
        dialog.findViewById(R.id.sendReportBtn).performClick();
        // With issues chosen but an empty message, the dialog still refuses.
        assertEquals("Please Fill in the Details about the Question Report", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.msgEt)).setText("The answer is missing");
        dialog.findViewById(R.id.sendReportBtn).performClick();
        // The request is asynchronous; the server's message reaching the toast marks it as done.
        await(() -> "Thanks for reporting".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject body = new JSONObject(AppServer.lastBody("data_model/test/report_questions"));
        assertEquals("11", body.getString("course_id"));
        assertEquals("7", body.getString("test_id"));
        // "json" holds a JSON array encoded as a string, with one object per reported question.
        JSONObject report = new JSONArray(body.getString("json")).getJSONObject(0);
        assertEquals("q2", report.getString("question_id"));
        // The second question is reported with number "1".
        assertEquals("1", report.getString("question_number"));
        assertEquals("Question is incorrect,Out of Syllabus", report.getString("titles"));
        assertEquals("The answer is missing", report.getString("message"));
        assertEquals("Thanks for reporting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedDialogReportsTheSameQuestion() throws Exception {
        TestBaseActivity activity = secondQuestion();
        // This dialog is never shown; it is built only so its arguments bundle can be handed to
        // the restored one.
        ReportDialog shown = new ReportDialog("1", "c1", "q2", activity, 1, activity.reportList, 1, "7", "11");
        // as the system recreates it after a rotation: the empty constructor, then the saved arguments
        ReportDialog restored = ReportDialog.class.getConstructor().newInstance();
        restored.setArguments(shown.getArguments());
        // The tag only names the fragment in the manager.
        restored.show(activity.getSupportFragmentManager(), "RatingDialog");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.reportRv)).getChildAt(0).performClick();
        ((EditText) dialog.findViewById(R.id.msgEt)).setText("The answer is missing");
        dialog.findViewById(R.id.sendReportBtn).performClick();
        await(() -> "Thanks for reporting".equals(ShadowToast.getTextOfLatestToast()));
        // The restored dialog sends the same course, test and question ids, so all three travel in
        // the arguments.
        JSONObject body = new JSONObject(AppServer.lastBody("data_model/test/report_questions"));
        assertEquals("11", body.getString("course_id"));
        assertEquals("7", body.getString("test_id"));
        assertEquals("q2", new JSONArray(body.getString("json")).getJSONObject(0).getString("question_id"));
    }
}
