/*
 * Plays a stored three-question created test through to its result, then into the solutions and
 * the video player. The test screen reads its questions from the "test_series" preference, so the
 * test writes that first. Answers are tapped through tapOption, which idles the main looper after
 * each tap so the list and score catch up. One question is answered right, one wrong and one left,
 * giving one of each in the result.
 */
package com.elranex.android.CreateTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.CreateTest.Activity.CreateTestSolutionActivity;
import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.Player.CustommediaPlayerDialog;
import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class TestCreateActivityTest {

    @Test
    public void takesACreatedTestAndShowsItsResultAndSolutions() {
        // The gen_get_questions reply as step three stores it.
        PrefsManager.getInstance().putString("test_series", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"\",\"testSeriesName\":\"Create Test\",\"timeInMins\":\"10\"},"
                + "\"questions\":[{\"id\":\"q1\",\"question\":\"2+2?\",\"questionType\":\"SC\",\"option1\":\"4\",\"option2\":\"5\",\"answer\":\"1\",\"description\":\"Four.\",\"solution_url\":\"https://video.example/q1.mp4\"},"
                + "{\"id\":\"q2\",\"question\":\"3+3?\",\"questionType\":\"SC\",\"option1\":\"7\",\"option2\":\"6\",\"answer\":\"2\"},"
                + "{\"id\":\"q3\",\"question\":\"1+1?\",\"questionType\":\"SC\",\"option1\":\"2\",\"option2\":\"3\",\"answer\":\"1\"}]}}");
        // Lang 1 is the value the wizard's intent carries for the language it picked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCreateActivity.class)
                .putExtra("testseriesid", "").putExtra("testseriesname", "Create Test").putExtra("Lang", 1);
        TestCreateActivity activity = Robolectric.buildActivity(TestCreateActivity.class, intent).setup().get();
        // Lets the questions load before the first option row is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Option 0 of q1 is "4" and its answer is 1, so this counts as correct.
        tapOption(activity, 0);
        activity.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Option 0 of q2 is "7" while its answer is 2, so this counts as incorrect; q3 is never
        // reached and stays unattempted.
        tapOption(activity, 0);
        // Submitting asks for confirmation, and the positive button ends the test.
        activity.findViewById(R.id.actionButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Correct: 1", text(activity, R.id.correctText));
        assertEquals("Incorrect: 1", text(activity, R.id.incorrectText));
        assertEquals("Unattempted: 1", text(activity, R.id.unattemptedText));

        activity.findViewById(R.id.viewSolutionBtn).performClick();
        Intent next = Started.next(activity);
        assertEquals(CreateTestSolutionActivity.class.getName(), next.getComponent().getClassName());
        CreateTestSolutionActivity solutions = Robolectric.buildActivity(CreateTestSolutionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The option tapped at position 0 shows as answer 1, so positions are reported from 1; the
        // description follows.
        assertEquals("Your answer: 1\nCorrect answer: 1\nFour.", text(solutions, R.id.solutionText));
        // the question's video solution opens in the player, whose forward skips 10 s
        solutions.findViewById(R.id.videosolution).performClick();
        Intent video = Started.next(solutions);
        assertEquals("https://video.example/q1.mp4", video.getStringExtra("videoUrl"));
        // The player is built from the started intent; from position 0, one forward tap lands at
        // 10000 ms.
        CustommediaPlayerDialog player = Robolectric.buildActivity(CustommediaPlayerDialog.class, video).setup().get();
        player.findViewById(R.id.exo_ffwd_new).performClick();
        assertEquals(10000, player.player.getCurrentPosition());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's lyt_parent view rather than the row itself, then idles the main looper so
     * posted updates run before the next assertion.
     */
    private static void tapOption(TestCreateActivity activity, int position) {
        ViewGroup options = activity.findViewById(R.id.optionsRecycler);
        options.getChildAt(position).findViewById(R.id.lyt_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
