/*
 * Loads a two-question revision test from the stored test_series preference and checks the
 * countdown and answer recording. It then submits and follows the started intent into the
 * solutions screen. The stored JSON is the only data source, and no server reply is involved.
 */
package com.elranex.android.Webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class RevisionTestTest {

    @Test
    public void answersCountsDownAndFinishesIntoSolutions() {
        PrefsManager.getInstance().putString("test_series", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"9\",\"testSeriesName\":\"Revision 1\",\"timeInMins\":\"5\"},"
                + "\"questions\":[{\"id\":\"q1\",\"question\":\"2+2?\",\"option1\":\"4\",\"option2\":\"5\",\"answer\":\"1\",\"description\":\"Four.\"},"
                + "{\"id\":\"q2\",\"question\":\"3+3?\",\"option1\":\"7\",\"option2\":\"6\",\"answer\":\"2\"}]}}");
        RevisionTest test = Robolectric.buildActivity(RevisionTest.class,
                new Intent(RuntimeEnvironment.getApplication(), RevisionTest.class)).setup().get();
        // Two simulated seconds off a five-minute timer leave about 00:04:58. Only the prefix is
        // checked, to allow for where the tick falls.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(text(test, R.id.timerText).startsWith("00:04:5"));
        assertEquals("Question 1/2", text(test, R.id.questionCounter));

        ViewGroup options = test.findViewById(R.id.optionsLayout);
        // Tapping the second option child records answer position 2, so positions count from 1.
        options.getChildAt(1).performClick();
        assertEquals(2, test.questions.get(0).getAnswerPosition());

        // Submitting finishes this activity and starts the solutions screen. Started.next hands
        // back that started intent.
        test.findViewById(R.id.actionButton).performClick();
        Intent next = Started.next(test);
        assertEquals(RevisionSolutionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(test.isFinishing());
        RevisionSolutionActivity solutions = Robolectric.buildActivity(RevisionSolutionActivity.class, next).setup().get();
        // Lets the solutions screen's posted work run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Revision 1", text(solutions, R.id.test_name));
        // The first question's description is what the solutions screen shows as its solution.
        assertEquals("Four.", text(solutions, R.id.solutionText));
    }

    /**
     * Reads a TextView's text by id. It throws if the view is missing or is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
