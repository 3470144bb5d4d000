/*
 * Drives the post-test rating screen against the stubbed server that ServerTest supplies. start
 * builds the activity from the extras the test screen sends. Each test stubs test_rating, picks a
 * rating face and tag checkboxes, and presses back to submit. It then reads the request body the
 * server recorded, the latest toast and the next started intent. The first test covers a
 * successful submission. The second covers the order of checks (a rating first, then at least one
 * tag) and a refusal whose server message is still toasted.
 */
package com.elranex.android.testmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** The rating screen after a test: a rating, its tags and a message go to test_rating, then the result opens. */
@RunWith(RobolectricTestRunner.class)
public class TestSubmissionActivityTest extends ServerTest {

    private TestSubmissionActivity start() {
        // The intent TestBaseActivity sends once save_test succeeds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSubmissionActivity.class)
                .putExtra("result_date", "0").putExtra("test_name", "Mock 1").putExtra("courseId", "11").putExtra("testId", "7")
                .putExtra("via", "TestBase").putExtra("show_leader", "1").putExtra("first_attempt", "1");
        // setup() runs create, start and resume, so the views and binding exist before any click.
        return Robolectric.buildActivity(TestSubmissionActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheRatingWithItsTagsAndOpensTheResult() throws Exception {
        // The route is stubbed before the activity starts because back, not start, sends the
        // request; reply takes the short route while lastBody below uses the full "data_model/"
        // path.
        reply("course/test_rating", "{\"status\":\"true\",\"message\":\"ok\"}");
        TestSubmissionActivity activity = start();
        assertEquals("Your Result is Getting Ready Please wait", ((TextView) activity.findViewById(R.id.result)).getText().toString());

        // The excellent face is sent as rating "5" (checked below) and switches the tag prompt to
        // the liked wording.
        activity.findViewById(R.id.excellentImg).performClick();
        assertEquals("What did you like the most?", activity.binding.issueTitleTxt.getText().toString());
        ((CheckBox) activity.binding.chip.getChildAt(1)).setChecked(true);
        ((CheckBox) activity.binding.chip.getChildAt(3)).setChecked(true);
        ((EditText) activity.findViewById(R.id.otherEdt)).setText("Nice paper");
        // Back is the submit action; the request completes asynchronously, so await polls until
        // the activity finishes.
        activity.findViewById(R.id.backBtn).performClick();
        await(activity::isFinishing);

        JSONObject body = new JSONObject(AppServer.lastBody("data_model/course/test_rating"));
        assertEquals("5", body.getString("rating"));
        // Tags are the labels of the checked chips joined by commas in child order, here children
        // 1 and 3.
        assertEquals("Good quality questions,Overall a good test paper", body.getString("tags"));
        assertEquals("Nice paper", body.getString("message"));
        assertEquals("7", body.getString("test_id"));
        assertEquals("Thank you for submitting your feedback. We are glad that you liked the test paper", ShadowToast.getTextOfLatestToast());
        // Started.next returns the next intent the activity started; the result screen carries the
        // test id under "status" and the test name under "name".
        Intent result = Started.next(activity);
        assertEquals(QuizActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("resultscreen", result.getStringExtra("frag_type"));
        assertEquals("7", result.getStringExtra("status"));
        assertEquals("Mock 1", result.getStringExtra("name"));
    }

    @Test
    public void asksForARatingThenATagAndShowsTheServerRefusal() throws Exception {
        // A "false" status models a refusal; its message is expected as a toast.
        reply("course/test_rating", "{\"status\":\"false\",\"message\":\"Already rated\"}");
        TestSubmissionActivity activity = start();
        // With no face chosen, back only toasts and sends nothing.
        activity.findViewById(R.id.backBtn).performClick();
        assertEquals("Please select any feedback option", ShadowToast.getTextOfLatestToast());

        // The good face gives rating "3" and switches the prompt to the improvement wording.
        activity.findViewById(R.id.goodImg).performClick();
        assertEquals("What can be Improved?", activity.binding.issueTitleTxt.getText().toString());
        // A rating without any checked tag is refused too, and assertNull shows no request went
        // out.
        activity.findViewById(R.id.backBtn).performClick();
        assertEquals("Please choose any of the options base on your rating experience", ShadowToast.getTextOfLatestToast());
        assertNull(AppServer.lastBody("data_model/course/test_rating"));

        ((CheckBox) activity.binding.chip.getChildAt(0)).setChecked(true);
        // With one tag checked, back sends; await waits for the server's refusal text to reach the
        // toast.
        activity.findViewById(R.id.backBtn).performClick();
        await(() -> "Already rated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already rated", ShadowToast.getTextOfLatestToast());
        assertEquals("3", new JSONObject(AppServer.lastBody("data_model/course/test_rating")).getString("rating"));
    }
}
