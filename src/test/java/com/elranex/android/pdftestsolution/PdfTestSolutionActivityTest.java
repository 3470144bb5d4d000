/*
 * Checks the single-choice question screen. A link's q_id and version, handed to the home screen,
 * make it start the solution activity, which posts them to retrieve_questions and renders the
 * question in a WebView. The screen lists one row per non-empty option. Taps select one option at
 * a time, and submit grades the pick against the answer field's option number and repaints the
 * rows. Once a question is answered, further taps change nothing. The second test shows that
 * grading follows the option fields, not the row positions, when an earlier option is blank.
 */
package com.elranex.android.pdftestsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.home.Activity.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PdfTestSolutionActivityTest extends LoginTestBase {
    @Test
    public void picksAnOptionAndShowsTheRightAnswer() throws Exception {
        // Only the first question's three options become rows; answer "2" means option2, so the
        // second row is the right one.
        reply("test/retrieve_questions", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"q9\",\"question\":\"Which is prime?\",\"questionType\":\"SC\",\"option1\":\"4\",\"option2\":\"7\",\"option3\":\"9\",\"answer\":\"2\","
                + "\"description\":\"7 has no other divisors.\",\"solution_url\":\"https://videos.example/q9.mp4\"},"
                + "{\"id\":\"q10\",\"question\":\"Which is even?\",\"questionType\":\"SC\",\"option1\":\"3\",\"option2\":\"8\",\"answer\":\"2\"}]}");
        // A shared question link's q_id and version reach the home screen (as the splash hands them on), which opens the question.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("q_id", "q9").putExtra("version", "3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // The home screen must start the solution activity from the extras itself; the intent it
        // started is then built here as a real activity.
        Intent intent = awaitStarted(home, PdfTestSolutionActivity.class.getName());
        PdfTestSolutionActivity activity = Robolectric.buildActivity(PdfTestSolutionActivity.class, intent).setup().get();
        ViewGroup options = activity.findViewById(R.id.recyercler_view_webview);
        await(() -> options.getChildCount() == 3);

        // The request body is read back as JSON to prove both extras were forwarded unchanged.
        JSONObject sent = new JSONObject(AppServer.lastBody("data_model/test/retrieve_questions"));
        assertEquals("q9", sent.getString("q_id"));
        assertEquals("3", sent.getString("version"));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.question_txt)).getLastLoadDataWithBaseURL().data.contains("<body>Which is prime?</body>"));
        // Rows are lettered by position, so the second row reads "B.".
        assertEquals("B.", ((TextView) options.getChildAt(1).findViewById(R.id.option_number)).getText().toString());

        // A single choice: the second tap replaces the first.
        options.getChildAt(2).findViewById(R.id.optionLayout).performClick();
        options.getChildAt(0).findViewById(R.id.optionLayout).performClick();
        assertEquals(R.drawable.bg_mcq_selected, background(options, 0));
        assertEquals(R.drawable.bg_mcq_unselected, background(options, 2));

        // Row 0 (option1) was the last pick but option2 is the answer, so row 0 gets the
        // wrong-answer background and row 1 the selected one to mark the right choice.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Answer:- InCorrect", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(R.drawable.bg_mcq_wrong_answer, background(options, 0));
        assertEquals(R.drawable.bg_mcq_selected, background(options, 1));
        // The first question carries both a description and a solution link, and both sections
        // show after grading.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videosolution).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.explanationLL).getVisibility());

        // Once answered, the options take no more taps.
        options.getChildAt(2).findViewById(R.id.optionLayout).performClick();
        // Row 2 stays unselected after its tap, so a click no longer changes the selection once
        // the answer is submitted.
        assertEquals(R.drawable.bg_mcq_unselected, background(options, 2));
    }

    @Test
    public void gradesAndMarksTheRightOptionWhenAnEarlierOptionIsEmpty() throws Exception {
        reply("test/retrieve_questions", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"q11\",\"question\":\"Which is prime?\",\"questionType\":\"SC\",\"option1\":\"4\",\"option2\":\"\",\"option3\":\"7\",\"answer\":\"3\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfTestSolutionActivity.class).putExtra("q_id", "q11").putExtra("version", "1");
        PdfTestSolutionActivity activity = Robolectric.buildActivity(PdfTestSolutionActivity.class, intent).setup().get();
        ViewGroup options = activity.findViewById(R.id.recyercler_view_webview);
        await(() -> options.getChildCount() == 2);

        // The second row is option 3, the right answer.
        options.getChildAt(1).findViewById(R.id.optionLayout).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        // This reads Correct only because row 1 was mapped back to option 3; taking row index 1 as
        // option 2 would not match answer "3".
        assertEquals("Answer:- Correct", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(R.drawable.bg_mcq_selected, background(options, 1));
        assertEquals(R.drawable.bg_mcq_unselected, background(options, 0));
    }

    /**
     * Returns the drawable resource the option row's background was created from, which is how the
     * selected, unselected and wrong states are told apart.
     */
    private static int background(ViewGroup options, int position) {
        return shadowOf(options.getChildAt(position).findViewById(R.id.optionLayout).getBackground()).getCreatedFromResId();
    }
}
