/*
 * Runs the live quiz screen against a Firebase database seeded with sets and earlier results, plus
 * a fake question endpoint. The screen takes the first set, asks the server for its first page of
 * questions and ranks the player against stored results. Answering, the settings popup's pause
 * limit and the step to the next question are checked. After each test, `clear` detaches the
 * screen's result listener, wipes both database nodes and resets the static user fields, so tests
 * do not see each other's data.
 */
package com.elranex.android.quizPart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.prefs.PrefsManager;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RenroVelPageActivityTest extends LoginTestBase {
    /**
     * Question template filled with the question text and the first two options. Its answer is 2,
     * so the second option is the right one, e.g. Paris for France.
     */
    private static final String QUESTION = "{\"question\":\"%s\",\"questionHindi\":\"\",\"op1\":\"%s\",\"op2\":\"%s\",\"op3\":\"Oslo\",\"op4\":\"Bern\",\"op5\":\"\","
            + "\"oph1\":\"\",\"oph2\":\"\",\"oph3\":\"\",\"oph4\":\"\",\"oph5\":\"\",\"answer\":\"2\"}";
    /**
     * Database root shared by the seeding code and the cleanup.
     */
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    private ActivityController<RenroVelPageActivity> controller;

    @After
    public void clear() {
        // The listener is removed after destroy so that the following writes of null do not reach
        // the screen. The looper is idled so those writes are applied before the next test starts.
        controller.destroy();
        root.child("live_quiz").removeEventListener(controller.get().resultListener);
        root.child("live_quiz").setValue(null);
        root.child("live_quiz_result").setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        // `userId` and `userName` are static, so values set by one test would otherwise carry into
        // the next.
        MakeMyExam.userId = "";
        MakeMyExam.userName = "";
    }

    @Test
    public void playsTheFirstSetAndRanksTheAnswers() throws Exception {
        MakeMyExam.userId = "42";
        MakeMyExam.userName = "Ravi";
        reply("live_quiz/get_questions", "{\"status\":\"true\",\"data\":[" + String.format(QUESTION, "Capital of France?", "Rome", "Paris") + ","
                + String.format(QUESTION, "Capital of Italy?", "Madrid", "Rome") + "]}");
        root.child("live_quiz").child("s1").setValue(Map.of("id", "s1", "title", "Set 1", "marks", "3", "negative_marks", "1"));
        root.child("live_quiz").child("s2").setValue(Map.of("id", "s2", "title", "Set 2", "marks", "2", "negative_marks", "1"));
        // An earlier result by another user in set s1, which puts the current player at rank 2
        // before answering.
        root.child("live_quiz_result").child("s1").child("asha").setValue(Map.of("correct", "4#0#0.0#2#0", "userName", "Asha", "userId", "7", "setid", "s1"));

        controller = Robolectric.buildActivity(RenroVelPageActivity.class, startFromHome(RenroVelPageActivity.class, R.id.menuIV, R.id.liveQuizTV)).setup();
        RenroVelPageActivity activity = controller.get();
        await(() -> "Your Rank : 2".equals(text(activity, R.id.yourRankTxt)));
        JSONObject sent = new JSONObject(AppServer.lastBody("data_model/live_quiz/get_questions"));
        // The first set, s1, is requested with page 1.
        assertEquals("s1", sent.getString("id"));
        assertEquals("1", sent.getString("page"));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.setRecyclerView)).getChildCount());
        assertEquals("Set 1", text(activity, R.id.selectedRenroVel));
        assertEquals("2 Playing", text(activity, R.id.totalUserTxt));
        // The question body is rendered through `loadDataWithBaseURL`, so its text is checked in
        // the loaded data, not in a `TextView`.
        assertTrue(shadowOf(activity.binding.tvQuestion).getLastLoadDataWithBaseURL().data.contains("Capital of France?"));
        // Position 1 holds the second option, Paris.
        assertEquals("Paris", option(activity, 1));

        // The settings popup: the right-answer pause goes up to 3 s, down to 2 s, and no lower.
        activity.findViewById(R.id.settings).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.add1).performClick();
        assertEquals("3", ((TextView) settings.findViewById(R.id.tvValue1)).getText().toString());
        settings.findViewById(R.id.sub1).performClick();
        settings.findViewById(R.id.sub1).performClick();
        assertEquals("Can't be less than 2 sec", ShadowToast.getTextOfLatestToast());
        assertEquals("2000", PrefsManager.getInstance().preferences.getString("rightSeconds", ""));
        settings.findViewById(R.id.cancelBtn).performClick();

        activity.findViewById(R.id.volumeImg).performClick();
        // Taps Paris, the right answer. This lifts the player from rank 2 to rank 1 and the right
        // count to 1.
        activity.binding.optionLayout.getChildAt(1).performClick();
        await(() -> "Your Rank : 1".equals(text(activity, R.id.yourRankTxt)));
        assertEquals("1", text(activity, R.id.myRightTxt));
        assertEquals("3M", text(activity, R.id.myTimeTxt));
        assertEquals(R.drawable.bg_mcq_selected, shadowOf(activity.binding.optionLayout.getChildAt(1).findViewById(R.id.viewLL).getBackground()).getCreatedFromResId());

        // Advancing the clock by the 2 s pause moves to the next question, whose first option is
        // Madrid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Madrid", option(activity, 0));
    }

    @Test
    public void loadsASetWithFractionalNegativeMarks() throws Exception {
        reply("live_quiz/get_questions", "{\"status\":\"true\",\"data\":[" + String.format(QUESTION, "Capital of France?", "Rome", "Paris") + "]}");
        root.child("live_quiz").child("s3").setValue(Map.of("id", "s3", "title", "Set 3", "marks", "1", "negative_marks", "0.25"));

        controller = Robolectric.buildActivity(RenroVelPageActivity.class, startFromHome(RenroVelPageActivity.class, R.id.menuIV, R.id.liveQuizTV)).setup();
        RenroVelPageActivity activity = controller.get();
        await(() -> AppServer.lastBody("data_model/live_quiz/get_questions") != null);
        assertEquals("Set 3", text(activity, R.id.selectedRenroVel));
        assertEquals("s3", new JSONObject(AppServer.lastBody("data_model/live_quiz/get_questions")).getString("id"));
    }

    private static String option(RenroVelPageActivity activity, int position) {
        return ((TextView) activity.binding.optionLayout.getChildAt(position).findViewById(R.id.optionTextTV2)).getText().toString();
    }

    private static String text(RenroVelPageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
