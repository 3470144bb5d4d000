/*
 * Runs an OMR sheet through submit, confirmation, rating and result. Before each test a reply file
 * for get_test_result is written. The test opens the bubble sheet with stored test data, confirms
 * the submit, accepts the follow-up dialog and rates the test. Leaving the rating screen must
 * start the result screen with the test id, course id and name. The result screen is checked for
 * its summary, a top-ten row and the colored bubbles of a wrongly answered question. It is then
 * built once more with a refused reply to check that the server's message is shown.
 */
package com.elranex.android.qr_scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.home.ServerTest;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class QRResultActivityTest extends ServerTest {
    @Before
    public void writeResult() throws Exception {
        // Two questions: the first answered right; the second marked on option 2 while the answer
        // is 3, with four options per row. The counts and top-ten list match this data.
        write("data_model/test/get_test_result.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"test_series_name\":\"OMR 3\",\"marks\":\"3\",\"user_rank\":\"5\","
                + "\"correct_count\":\"1\",\"incorrect_count\":\"1\",\"non_attempt\":\"0\",\"total_questions\":\"2\",\"omr_options\":\"4\","
                + "\"top_ten_list\":[{\"rank\":\"1\",\"name\":\"Asha\",\"marks\":\"8\"}],\"questions\":["
                + "{\"answer\":\"1\",\"answers\":[\"1\",\"0\",\"0\",\"0\"],\"isCorrect\":1,\"state\":\"answered\"},"
                + "{\"answer\":\"3\",\"answers\":[\"0\",\"1\",\"0\",\"0\"],\"isCorrect\":0,\"state\":\"answered\"}]}}");
    }

    @Test
    public void submittedSheetShowsCountsTopRanksAndMarkedBubbles() throws Exception {
        // The bubble sheet as the scan screen opens it; submitted, then rated, it opens the result.
        reply("test/save_test", "{\"status\":\"true\",\"time\":\"1700000000\"}");
        reply("course/test_rating", "{\"status\":\"true\",\"message\":\"ok\"}");
        // The sheet reads its test data from prefs under test_series, set to the data the scan
        // screen test uses.
        PrefsManager.getInstance().putString("test_series", ScanQrCodeActivityTest.TEST_DATA);
        QRTestactivity sheet = Robolectric.buildActivity(QRTestactivity.class, new Intent(RuntimeEnvironment.getApplication(), QRTestactivity.class)
                .putExtra("testseriesid", "31").putExtra("testseriesname", "OMR 3").putExtra("course_id", "11").putExtra("set_id", "AB123")).setup().get();
        sheet.binding.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The follow-up dialog, stored on the activity, appears only after save_test replies,
        // hence the wait; its positive button starts the rating screen.
        await(() -> sheet.dialog != null);
        ((AlertDialog) sheet.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSubmissionActivity rating = Robolectric.buildActivity(TestSubmissionActivity.class, Started.next(sheet)).setup().get();
        rating.findViewById(R.id.excellentImg).performClick();
        ((CheckBox) rating.binding.chip.getChildAt(0)).setChecked(true);
        // Back must finish the rating screen and start the result screen, after a rating and one
        // feedback chip are picked.
        rating.findViewById(R.id.backBtn).performClick();
        await(rating::isFinishing);
        Intent intent = Started.next(rating);
        // A missing intent maps to a null class name, so this assertion fails clearly instead of a
        // later line throwing.
        assertEquals(QRResultActivity.class.getName(), intent == null ? null : intent.getComponent().getClassName());
        assertEquals("31", intent.getStringExtra("testId"));
        assertEquals("11", intent.getStringExtra("courseId"));
        assertEquals("OMR 3", intent.getStringExtra("test_name"));
        QRResultActivity activity = Robolectric.buildActivity(QRResultActivity.class, intent).setup().get();
        ViewGroup answers = activity.binding.answerRecycler;
        // Rows fill in after the reply arrives, so the wait is for both question rows.
        await(() -> answers.getChildCount() >= 2);
        // Each number reads with its word beside it, in the summary and in a top-ten row.
        assertEquals("Marks 3, Rank 5, Correct 1/2, Incorrect 1/2, Not attempted 0/2, ", labelled(activity.binding.tvMarks, activity.binding.tvRank,
                activity.binding.tvCorrect, activity.binding.tvIncorrect, activity.binding.tvNotAttempted));
        // The top-ten row is read the same way: its label sits beside each value in the same
        // parent.
        View top = ((ViewGroup) activity.binding.topRankRecycler).getChildAt(0);
        assertEquals("Asha", ((TextView) top.findViewById(R.id.textname)).getText().toString());
        assertEquals("Marks 8, Rank 1, ", labelled(top.findViewById(R.id.mark), top.findViewById(R.id.textrank)));
        // The bubbles sit side by side in their container, each with its letter, painted or not.
        View second = answers.getChildAt(1);
        // The second question row's first four bubbles carry the letters A to D.
        assertEquals("ABCD", letters(second, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4));
        assertEquals(R.id.cvrParent, ((View) second.findViewById(R.id.tv1).getParent()).getId());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) second.findViewById(R.id.cvrParent)).getOrientation());
        // A positive width shows the bubble was laid out inside the horizontal row rather than
        // collapsed.
        assertTrue(second.findViewById(R.id.tv1).getWidth() > 0);
        // The wrong bubble is red and the right one green; a four-option sheet hides the fifth.
        assertEquals(R.drawable.circle_qr_red_light, shadowOf(second.findViewById(R.id.tv2).getBackground()).getCreatedFromResId());
        // In question two the marked answer is option 2 (B) and the right answer is 3 (C), so B is
        // red and C is green.
        assertEquals(R.drawable.circle_qr_green_light, shadowOf(second.findViewById(R.id.tv3).getBackground()).getCreatedFromResId());
        // omr_options is 4, so the fifth bubble is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.tv5).getVisibility());

        // Tapping the summary reveals the details section.
        activity.findViewById(R.id.summaryLayout).performClick();
        assertEquals(View.VISIBLE, activity.detailsLayout.getVisibility());

        // A result the server refuses shows its reason.
        String reason = "Result of this test is not declared yet";
        // Rewriting the reply file before a new launch makes the second screen read the refusal;
        // that screen is not kept because only its toast matters.
        write("data_model/test/get_test_result.json", "{\"status\":\"false\",\"time\":\"1700000000\",\"message\":\"" + reason + "\"}");
        Robolectric.buildActivity(QRResultActivity.class, intent).setup();
        await(() -> reason.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reason, ShadowToast.getTextOfLatestToast());
    }

    /**
     * For each value, takes the first child of its parent as the label and appends "label value,
     * ", which is why the expected strings end with a comma and a space.
     */
    private static String labelled(View... values) {
        StringBuilder text = new StringBuilder();
        for (View value : values) {
            text.append(((TextView) ((ViewGroup) value.getParent()).getChildAt(0)).getText()).append(' ').append(((TextView) value).getText()).append(", ");
        }
        return text.toString();
    }

    /**
     * Joins the texts of the given views in order; used to read a row's bubble letters.
     */
    private static String letters(View row, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }
}
