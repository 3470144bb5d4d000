/*
 * Opens the live screen with two polls in the meta reply, one still open and one closing a second
 * after server time, and reads their rows in the poll tab. The open poll is answered through the
 * adapter's sheet: submitting with no choice shows a toast, while picking the typeB option view
 * and submitting posts to submit_poll. The closed poll's result sheet is filled from attempt
 * counts written to Firebase.
 */
package com.elranex.android.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Started;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.player.ui.PollAdapter;
import appserver.AppServer;

/** A poll of the live class is answered through its sheet; a closed one shows its result. */
@RunWith(RobolectricTestRunner.class)
public class PollTest extends LoginTestBase {

    /**
     * Fetches the view holder behind the i-th visible row of the tab list.
     */
    private PollAdapter.ViewHolder row(Liveawsactivity live, int i) {
        return (PollAdapter.ViewHolder) RecyclerView.getChildViewHolderInt(live.tabRecyclerView.getChildAt(i));
    }

    @Test
    public void takesAPollAndSeesAClosedPollsResult() throws Exception {
        // Server time is 1000; p1's validTill lies far ahead, while p2's 1001 passes once the
        // Looper is idled 2 s, so p2 shows Result.
        reply("poll/get_content_meta", "{\"status\":\"true\",\"time\":\"1000\",\"data\":{\"index\":[],\"bookmark\":[],\"pdf\":[],\"timeline\":[],\"poll\":["
                + "{\"question\":\"2+2?\",\"option1\":\"3\",\"option2\":\"4\",\"option3\":\"5\",\"option4\":\"\",\"answer\":\"2\",\"rendomkey\":\"p1\",\"validTill\":\"9999999999\",\"myAnswer\":\"0\",\"disable_result\":\"0\"},"
                + "{\"question\":\"3+3?\",\"option1\":\"6\",\"option2\":\"7\",\"option3\":\"\",\"option4\":\"\",\"answer\":\"1\",\"rendomkey\":\"p2\",\"validTill\":\"1001\",\"myAnswer\":\"0\",\"disable_result\":\"0\"}]}}");
        reply("poll/submit_poll", "{\"status\":\"true\",\"message\":\"Submitted\"}");
        MakeMyExam.userId = "42";
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.openLiveStream("5", "pollnode", course, "https://live.example/c.m3u8", "5", "61", "Live class", "0", "", "5", "9", "video", "0", "", "", "{}");
        Liveawsactivity live = Robolectric.buildActivity(Liveawsactivity.class, Started.next(course)).setup().get();
        await(() -> live.polls.size() == 2);
        live.findViewById(R.id.poll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Take Poll", row(live, 0).actionButton.getText().toString());
        assertEquals("Result", row(live, 1).actionButton.getText().toString());

        row(live, 0).actionButton.performClick();
        PollAdapter polls = live.pollAdapter;
        assertTrue(polls.dialog.isShowing());
        // typeBView shows option2, the text 4.
        assertEquals("4", ((TextView) polls.typeBView.findViewById(R.id.options)).getText().toString());
        polls.dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please select answer", ShadowToast.getTextOfLatestToast());
        polls.typeBView.performClick();
        polls.dialog.findViewById(R.id.submit).performClick();
        // The button text becomes Submitted, the message from the submit reply.
        await(() -> "Submitted".contentEquals(row(live, 0).actionButton.getText()));
        JSONObject sent = new JSONObject(AppServer.lastBody("data_model/poll/submit_poll"));
        assertEquals("p1", sent.getString("q_id"));
        // The body names the poll by its rendomkey p1, and type 2 matches the typeBView pick.
        assertEquals("2", sent.getString("type"));
        assertTrue(!polls.dialog.isShowing());

        // For p2, one vote for option 1 and three for option 2 give 3 / 4 = 75% under typeBView.
        FirebaseDatabase.getInstance().getReference().child("chat_master/pollnode/Poll/p2/attempt_1").setValue("1");
        FirebaseDatabase.getInstance().getReference().child("chat_master/pollnode/Poll/p2/attempt_2").setValue("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Result", row(live, 1).actionButton.getText().toString());
        row(live, 1).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(polls.dialog.isShowing());
        assertEquals("75%", ((TextView) polls.typeBView.findViewById(R.id.txtOptionNumber)).getText().toString());
    }
}
