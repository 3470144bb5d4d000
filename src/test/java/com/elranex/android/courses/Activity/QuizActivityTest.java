/*
 * Opens the quiz result screen with the extras a submitted test supplies, then checks the marks,
 * rank, top-ten list, solution video and request body. From there it walks the solution viewer
 * through its state filter and language toggle, and then opens the leaderboard. Both server
 * replies are written before the test and share the RANKS list, so the result screen's top ten and
 * the leaderboard show the same two entries.
 */
package com.elranex.android.courses.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.testmodule.activity.VideoPlayActivity;
import com.elranex.android.testmodule.activity.ViewSolutionActivity;
import com.elranex.android.testmodule.model.TestReportVideos;
import com.elranex.android.Started;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest extends LoginTestBase {
    /**
     * A two-entry ranking reused by both replies.
     */
    private static final String RANKS = "\"top_ten_list\":[{\"rank\":\"1\",\"name\":\"Asha\",\"marks\":\"8\"},{\"rank\":\"2\",\"name\":\"Ravi\",\"marks\":\"4\"}]";

    @Before
    public void writeReplies() throws Exception {
        // Three questions, one per state: q1 is correct, q2 is answered wrongly with the second
        // option picked, and q3 is unattempted with an empty state. questionsHindi gives each
        // question the title the language toggle swaps in.
        write("data_model/test/get_test_result.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"test_series_name\":\"Mock 1\",\"marks\":\"4\",\"user_rank\":\"2\","
                + "\"correct_count\":\"1\",\"incorrect_count\":\"1\",\"non_attempt\":\"1\",\"lang_id\":\"1\"," + RANKS + ",\"test_report_videos\":[{\"video_title\":\"Solution\",\"video_url\":\"file:///sdcard/s.mp4\"}],\"question_dump\":[{},{},{}],\"questions\":["
                + "{\"id\":\"q1\",\"question\":\"2+2?\",\"option1\":\"4\",\"option2\":\"5\",\"answer\":\"1\",\"answers\":[\"1\",\"0\"],\"isCorrect\":1,\"state\":\"answered\"},"
                + "{\"id\":\"q2\",\"question\":\"3+3?\",\"option1\":\"6\",\"option2\":\"7\",\"answer\":\"1\",\"answers\":[\"0\",\"1\"],\"isCorrect\":0,\"state\":\"answered\"},"
                + "{\"id\":\"q3\",\"question\":\"5+5?\",\"option1\":\"10\",\"option2\":\"11\",\"answer\":\"1\",\"isCorrect\":0,\"state\":\"\"}],"
                + "\"questionsHindi\":[{\"id\":\"q1\",\"question\":\"HI 2+2?\"},{\"id\":\"q2\",\"question\":\"HI 3+3?\"},{\"id\":\"q3\",\"question\":\"HI 5+5?\"}]}}");
        write("data_model/test/get_test_leaderboard.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{" + RANKS + "}}");
    }

    @Test
    public void showsResultSolutionsByStateAndLeaderBoard() throws Exception {
        // The extras TestSubmissionActivity sends after a TestBase rating.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("show_leader", "1").putExtra("frag_type", "resultscreen")
                .putExtra("status", "7").putExtra("courseId", "11").putExtra("name", "Mock 1").putExtra("first_attempt", "1");
        // setup brings the activity to resumed. The result still loads asynchronously, hence the
        // wait below.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        awaitText(quiz, R.id.marksText, "Marks: 4");
        assertEquals("Rank: 2", text(quiz, R.id.rankText));
        assertEquals("Incorrect: 1", text(quiz, R.id.incorrectText));
        // Top-ten rows show the rank, a dot and the name, for example "2. Ravi" at child 1.
        assertEquals("2. Ravi", ((TextView) ((ViewGroup) quiz.findViewById(R.id.topRankRecycler)).getChildAt(1).findViewById(R.id.nameTV)).getText().toString());
        // The status extra, 7, is sent to the server as test_id.
        assertEquals("7", new JSONObject(AppServer.lastBody("data_model/test/get_test_result")).getString("test_id"));

        // The only solution video plays.
        View videoButton = quiz.findViewById(R.id.resultVideoBtn);
        assertEquals(View.VISIBLE, videoButton.getVisibility());
        videoButton.performClick();
        // The click starts the video player with the one solution video as a serializable extra.
        Intent video = Started.next(quiz);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("file:///sdcard/s.mp4", ((TestReportVideos) video.getSerializableExtra("videodata")).getVideo_url());

        quiz.findViewById(R.id.viewSolutionBtn).performClick();
        Intent solutions = Started.next(quiz);
        // The solution viewer is built from the intent the button started.
        ViewSolutionActivity solution = Robolectric.buildActivity(ViewSolutionActivity.class, solutions).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no filter, all three questions are counted.
        assertEquals("Question 1 of 3", text(solution, R.id.sectionText));
        // The language toggle keeps the question shown.
        solution.findViewById(R.id.nextBtn).performClick();
        solution.findViewById(R.id.languageText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HI 3+3?", text(solution, R.id.questionTitle));
        solution.findViewById(R.id.languageText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3+3?", text(solution, R.id.questionTitle));
        ((Spinner) solution.findViewById(R.id.filterSpinner)).setSelection(2);
        // Filter index 2 keeps only incorrect questions, which leaves q2 alone as "Question 1 of
        // 1".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Question 1 of 1", text(solution, R.id.sectionText));
        assertEquals("3+3?", text(solution, R.id.questionTitle));
        assertEquals("Incorrect", text(solution, R.id.stateText));
        // The correct answer prints as the raw value "1", while the user's answer prints as a
        // letter: answers ["0","1"] marks the second option, which is B.
        assertEquals("Correct Answer: 1\nYour Answer: B", text(solution, R.id.answerText));
        // The toggle keeps the filter and its question: Next has no other Incorrect question to go to.
        solution.findViewById(R.id.languageText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HI 3+3?", text(solution, R.id.questionTitle));
        solution.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HI 3+3?", text(solution, R.id.questionTitle));
        assertEquals("Question 1 of 1", text(solution, R.id.sectionText));
        // Switches back to English before the filter changes.
        solution.findViewById(R.id.languageText).performClick();
        ((Spinner) solution.findViewById(R.id.filterSpinner)).setSelection(4);
        // Filter index 4 keeps only unattempted questions, which is q3 alone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5+5?", text(solution, R.id.questionTitle));
        assertEquals("Unattempted", text(solution, R.id.stateText));

        // The leaderboard opens as another QuizActivity from the started intent. Its rows come
        // from the leaderboard reply, so the test waits for them.
        quiz.findViewById(R.id.leaderBoardBtn).performClick();
        QuizActivity board = Robolectric.buildActivity(QuizActivity.class, Started.next(quiz)).setup().get();
        ViewGroup rows = board.findViewById(R.id.leaderBoardRecycler);
        await(() -> rows.getChildCount() >= 2);
        assertEquals("1. Asha", ((TextView) rows.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the text to match and then asserts, so a mismatch fails showing both the expected
     * and the actual text.
     */
    private void awaitText(Activity activity, int id, String expected) {
        await(() -> expected.equals(text(activity, id)));
        assertEquals(expected, text(activity, id));
    }
}
