/*
 * Three Robolectric tests run QuizActivity on a two-question quiz passed in its intent as JSON.
 * One answers only the first question and submits, then checks the answers sent to save_test. One
 * jumps to the second question and exits through the report button, then checks that the Quiz
 * fragment's testData marks a resumable position and keeps the time. One tears the activity down
 * and advances the clock past the quiz length to check that the timer no longer changes timeLeft.
 * The save_test reply is written before each test, and the main looper is idled after start so
 * that posted UI work has run.
 */
package com.elranex.android.courses.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.courses.Activity.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends LoginTestBase {
    /**
     * Test id 5, ten minutes long, with two questions of two options each.
     */
    private static final String QUIZ = "{\"basic_info\":{\"id\":\"5\",\"time_in_mins\":\"10\"},\"question_bank\":["
            + "{\"id\":\"q1\",\"question\":\"2+2?\",\"options\":[\"3\",\"4\"]},{\"id\":\"q2\",\"question\":\"3+3?\",\"options\":[\"6\",\"7\"]}]}";

    @Before
    public void writeReply() throws Exception {
        // The canned reply is stored at the path that save_test requests are served from.
        write("data_model/courses/Test_series/save_test.json", "{\"status\":\"true\",\"message\":\"saved\"}");
    }

    private Intent quizIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("frag_type", "quiz").putExtra("name", "Quiz 1").putExtra("test_id", "5").putExtra("quiz_data", QUIZ);
    }

    private QuizActivity start() {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, quizIntent()).setup().get();
        // Idling the main looper runs the work the activity and fragment posted during setup
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void answersAndSubmitsTheQuiz() throws Exception {
        QuizActivity activity = start();
        assertEquals("Question 1/2", ((TextView) activity.findViewById(R.id.questionNumber)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.optionsRecycler)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3+3?", ((TextView) activity.findViewById(R.id.questionTitle)).getText().toString());

        // Submitting goes through a confirmation dialog whose submit button sends the answers.
        activity.findViewById(R.id.resetBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_submit).performClick();
        await(activity::isFinishing);
        // The body is form-encoded, so it is URL-decoded before the JSON fragments are matched.
        String body = URLDecoder.decode(AppServer.lastBody("data_model/courses/Test_series/save_test"), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("test_series_id=5"));
        // Answers are sent as 1-based option positions in strings: the second option of q1 gives
        // "2", and unanswered q2 gives an empty string.
        assertTrue(body, body.contains("{\"question_id\":\"q1\",\"answer\":\"2\"},{\"question_id\":\"q2\",\"answer\":\"\"}"));
    }

    @Test
    public void exitKeepsTheTimeLeftAndPositionForResuming() {
        QuizActivity activity = start();
        // The fragment is reached through currentFragment to read its state directly.
        Quiz quiz = (Quiz) activity.currentFragment;
        // The jump to position 1 is made in code, and exiting is then confirmed through the report
        // button's dialog.
        quiz.goToQuestion(1);
        activity.findViewById(R.id.reportBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertTrue(quiz.testData.isResume());
        // The saved count is 1, the zero-based position set by goToQuestion(1).
        assertEquals(1, quiz.testData.getQuesCount());
        assertEquals("10", quiz.testData.getBasic_info().getTime_in_mins());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheQuizStopsItsTimer() {
        // The controller is kept so that the lifecycle can be driven past destroy.
        ActivityController<QuizActivity> screen = Robolectric.buildActivity(QuizActivity.class, quizIntent()).setup();
        Quiz quiz = (Quiz) screen.get().currentFragment;
        screen.pause().stop().destroy();
        // Eleven minutes of looper time is more than the quiz's ten, so any tick still scheduled
        // would have changed timeLeft from 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals(10, quiz.timeLeft);
    }
}
