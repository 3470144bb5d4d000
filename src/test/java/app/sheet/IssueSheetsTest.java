/*
 * Robolectric tests of the video player's issue reporting. open writes the video_issue_status
 * reply, saves a blank user, and starts the player with ids for video, course, subject, topic and
 * tile. One test picks Resolved and checks the body carries status 1 with the ids from the intent.
 * The other picks Unresolved, checks one chip in the follow-up sheet and types a note. The sheet's
 * chips come from the issue list stored in the database, and the body must carry status 0, the tag
 * and the message.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.table.TableReviewStore;
import com.google.android.material.chip.Chip;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** The player's report sheet and the unresolved-issue sheet send video_issue_status. */
@RunWith(RobolectricTestRunner.class)
public class IssueSheetsTest extends LoginTestBase {
    private static final String STATUS = "data_model/course/video_issue_status";
    private JWVideoPlayer player;

    @Before
    public void open() throws Exception {
        write(STATUS + ".json", "{\"status\":\"true\",\"message\":\"Thanks for telling us\"}");
        PrefsManager.getInstance().saveUser(new Data());
        // The extras map to body fields: video_id to video_id, subjectId to subject_id, topicId to
        // topic_id, tileid to tile_id.
        player = Robolectric.buildActivity(JWVideoPlayer.class, new Intent().putExtra("video_link", "https://cdn.example/v.mp4")
                .putExtra("video_id", "77").putExtra("courseid", "5").putExtra("subjectId", "3").putExtra("topicId", "4").putExtra("tileid", "9")).setup().get();
    }

    @Test
    public void reportSheetSendsTheIssueStatus() throws Exception {
        player.findViewById(R.id.reportIssue).performClick();
        assertEquals("Resolved", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resolvedTxt)).getText().toString());
        assertEquals("Unresolved", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.unresolvedTxt)).getText().toString());
        // Resolved sends status "1", and the reply's message appears as a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.resolvedTxt).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Thanks for telling us", ShadowToast.getTextOfLatestToast());
        JSONObject body = new JSONObject(AppServer.lastBody(STATUS));
        assertEquals("77", body.getString("video_id"));
        assertEquals("1", body.getString("status"));
        assertEquals("3", body.getString("subject_id"));
        assertEquals("4", body.getString("topic_id"));
        assertEquals("9", body.getString("tile_id"));
    }

    @Test
    public void unresolvedSheetSendsCheckedTagsAndMessage() throws Exception {
        TableReviewStore store = new TableReviewStore();
        // There are two issues, ids 3 and 7. Each becomes a chip whose view id is its issue id,
        // which is why findViewById(7) finds the Buffering chip.
        store.setIssueJson("[{\"id\":\"3\",\"title\":\"No sound\"},{\"id\":\"7\",\"title\":\"Buffering\"}]");
        UtkashRoom.getInstance(player).insert(store);
        player.findViewById(R.id.reportIssue).performClick();
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.unresolvedTxt).performClick();
        // Choosing Unresolved closes the report dialog before the sheet opens, so the latest
        // dialog below is the sheet.
        assertTrue(!report.isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        android.view.ViewGroup chips = sheet.findViewById(R.id.chip);
        ((Chip) chips.findViewById(7)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.otherEdt)).setText("stops at 2:10");
        assertEquals("Audio issue", ((TextView) sheet.findViewById(R.id.audioIssueTxt)).getText().toString());
        assertEquals("Submit", ((TextView) sheet.findViewById(R.id.submitBtn)).getText().toString());
        // The click waits until layout has given the submit button a width.
        await(() -> sheet.findViewById(R.id.submitBtn).getWidth() > 0);
        assertTrue(sheet.findViewById(R.id.submitBtn).getWidth() > 0);
        sheet.findViewById(R.id.submitBtn).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        JSONObject body = new JSONObject(AppServer.lastBody(STATUS));
        assertEquals("0", body.getString("status"));
        // Only chip 7 was checked, so tags holds that id alone.
        assertEquals("7", body.getString("tags"));
        assertEquals("stops at 2:10", body.getString("message"));
        assertEquals("3", body.getString("subject_id"));
        // One chip for each of the two stored issues.
        assertEquals(2, chips.getChildCount());
    }
}
