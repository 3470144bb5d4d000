/*
 * Drives the live class screen under Robolectric. Canned replies for the meta and bookmark
 * endpoints are written before each test, Firebase values are set directly, and the screen is
 * opened through Helper.openLiveStream from a bare Activity. The main scenario waits on the lists
 * the meta reply fills, then clicks through tabs and controls, checking player position, adapter
 * rows and dialogs. For the poll countdown it advances the main Looper's clock rather than waiting
 * in real time. It ends by backing out and checking the extras handed to the audio service; two
 * smaller tests cover the photo-source choice listener and the free video player.
 */
package com.elranex.android.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.google.android.exoplayer2.source.UriMediaSource;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.modal.OnlineUser;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.player.ui.ChoiceClickListener;
import app.player.ui.PollAdapter;
import app.prefs.PrefsManager;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.Started;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import appserver.AppServer;

/** The live screen loads its index, bookmarks, polls and timeline, adds bookmarks, counts polls down, rewinds and opens the rating and report sheets. */
@RunWith(RobolectricTestRunner.class)
public class LiveawsactivityTest extends LoginTestBase {
    /**
     * Runs before each test so both endpoints answer from these files; AppServer.lastBody later
     * reads the request that was sent to the same add_video_index path.
     */
    @Before
    public void writeReplies() throws Exception {
        // Server time is 1000 and the poll's validTill is 1065, so the poll closes 65 seconds in;
        // the index entry 00:01:30 is 90 s, the position the index click seeks to.
        write("data_model/poll/get_content_meta.json", "{\"status\":\"true\",\"time\":\"1000\",\"data\":{"
                + "\"index\":[{\"time\":\"00:01:30\",\"info\":\"Vectors\"}],\"bookmark\":[],\"pdf\":[{\"id\":\"8\",\"pdfTitle\":\"Class notes\"}],"
                + "\"poll\":[{\"question\":\"2+2?\",\"answer\":\"2\",\"rendomkey\":\"p1\",\"validTill\":\"1065\",\"myAnswer\":\"0\",\"disable_result\":\"0\"}],"
                + "\"timeline\":[{\"page_no\":\"1\",\"image_url\":\"https://img.example/1.png\"}]}}");
        // The reply echoes 00:00:20, the 20 s position the player holds when the bookmark is
        // added.
        write("data_model/poll/add_video_index.json", "{\"status\":\"true\",\"data\":{\"time\":\"00:00:20\",\"info\":\"Live class\"}}");
    }

    @Test
    public void loadsTheClassMetaSeeksBookmarksAndCountsPollsDown() throws Exception {
        MakeMyExam.userId = "42";
        Data user = new Data();
        user.setId("42");
        PrefsManager.getInstance().saveUser(user);
        FirebaseDatabase.getInstance().getReference().child("chat_master/node1/User/42").setValue(new OnlineUser("Asha", "", "1", "true", "42", "", "0", 0L, "0"));
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is the meta-source reply; its subject_id 3 and topic_id 4 are the
        // values subjectId and topicId hold when the rating sheet opens.
        Helper.openLiveStream("5", "node1", course, "https://live.example/c.m3u8", "5", "61", "Live class", "0", "", "5", "9", "video", "0", "", "",
                "{\"status\":\"true\",\"data\":{\"link\":\"https://live.example/c.m3u8\",\"content_type\":\"2\",\"is_review\":\"1\",\"subject_id\":\"3\",\"topic_id\":\"4\"}}");
        Liveawsactivity live = Robolectric.buildActivity(Liveawsactivity.class, Started.next(course)).setup().get();
        // The timeline list is filled from the meta reply, so waiting on it lets the later tab
        // checks see loaded data.
        await(() -> !live.timelineList.isEmpty());
        assertEquals("Live class", ((TextView) live.findViewById(R.id.video_name)).getText().toString());
        assertTrue(live.interactEnabled);
        assertEquals("https://img.example/1.png", live.timelineList.get(0).getImage_url());

        // The first index row is 00:01:30, so the click seeks to 90 × 1000 = 90_000 ms.
        live.tabRecyclerView.getChildAt(0).findViewById(R.id.parentCV).performClick();
        assertEquals(90_000L, live.player.getCurrentPosition());

        live.player.seekTo(20_000L);
        // The request body carries the current position, 20_000 ms, formatted as 00:00:20.
        live.findViewById(R.id.add_bookmark).performClick();
        await(() -> !live.bookmarkItems.isEmpty());
        assertTrue(AppServer.lastBody("data_model/poll/add_video_index").contains("\"time\":\"00:00:20\""));
        assertEquals(1, live.tabRecyclerView.getAdapter().getItemCount());
        // Rewind steps back from 20_000 to 10_000 ms, a 10 s jump; this position is later handed
        // to the audio service.
        live.findViewById(R.id.exo_rew_new).performClick();
        assertEquals(10_000L, live.player.getCurrentPosition());

        live.findViewById(R.id.notes).performClick();
        assertEquals("Class notes", ((TextView) live.tabRecyclerView.getChildAt(0).findViewById(R.id.notes_title)).getText().toString());

        live.findViewById(R.id.poll).performClick();
        PollAdapter.ViewHolder poll = (PollAdapter.ViewHolder) RecyclerView.getChildViewHolderInt(live.tabRecyclerView.getChildAt(0));
        assertEquals("Take Poll", poll.actionButton.getText().toString());
        // The poll opened with 65 s left, so idling 66 s runs its countdown past zero, leaving
        // 00:00 on the timer and switching the button from Take Poll to Result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        assertEquals("00:00", poll.timer.getText().toString());
        assertEquals("Result", poll.actionButton.getText().toString());

        // Three votes for option 1 and one for option 2 give 3 / (3 + 1) = 75% in option 1's
        // result view.
        FirebaseDatabase.getInstance().getReference().child("chat_master/node1/Poll/p1/attempt_1").setValue("3");
        FirebaseDatabase.getInstance().getReference().child("chat_master/node1/Poll/p1/attempt_2").setValue("1");
        // The result view is inflated and given to the adapter directly, so loadLivePollResults
        // has a view to fill without the sheet being opened.
        live.pollAdapter.typeAView = live.getLayoutInflater().inflate(R.layout.serveyresult, null).findViewById(R.id.typeA);
        live.loadLivePollResults(live.polls.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75%", ((TextView) live.pollAdapter.typeAView.findViewById(R.id.txtOptionNumber)).getText().toString());

        live.findViewById(R.id.israting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingRB) != null);
        assertEquals("3 4", live.subjectId + " " + live.topicId);

        live.findViewById(R.id.reportIssue).performClick();
        assertEquals("Resolved", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resolvedTxt)).getText().toString());

        // the speed label follows each pick, Normal too; the hand-over keeps the last pick
        StringBuilder labels = new StringBuilder();
        for (int pick : new int[]{4, 3, 5}) {
            live.speedText.performClick();
            android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The captured listener is called with the item at that index, as a tap on it would
            // be; indices 4, 3 and 5 give 1.25x, Normal and 1.5x.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(pick));
            labels.append(live.speedText.getText()).append(' ');
        }
        assertEquals("1.25x Normal 1.5x ", labels.toString());

        // leaving asks to go on as audio; Yes hands the stream and position to the audio service
        live.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the Yes handler finish the screen and start the service before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.isFinishing());
        android.content.Intent audio = shadowOf(live).getNextStartedService();
        assertEquals("aws https://live.example/c.m3u8", audio.getStringExtra("type") + " " + audio.getStringExtra("videoUrl"));
        // 10_000 ms is the position left by the rewind, and 1.5x is the last speed picked above.
        assertEquals(10_000L, audio.getLongExtra("player_pos", 0));
        assertEquals("1.5x", audio.getStringExtra("speed"));
    }

    @Test
    public void photoChoicesOpenTheCameraAndTheGallery() {
        // Built without setup, so no lifecycle callback runs; the listener only uses it to start
        // activities for result.
        Liveawsactivity live = Robolectric.buildActivity(Liveawsactivity.class).get();
        CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        // The dialog argument is null; position 0 starts an image-capture intent with request code
        // 10000, and position 1 starts a pick intent with 20000.
        new ChoiceClickListener(live, items, 0).onClick(null, 0);
        ShadowActivity.IntentForResult camera = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 10000", camera.intent.getAction() + " " + camera.requestCode);
        new ChoiceClickListener(live, items, 0).onClick(null, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK + " 20000", gallery.intent.getAction() + " " + gallery.requestCode);
    }

    @Test
    public void freeVideoPlaysItsUrlAndCloses() {
        // The title and URL arrive as intent extras; mediaSource is expected to be a
        // UriMediaSource built on that URL.
        FreeVideoPlayer free = Robolectric.buildActivity(FreeVideoPlayer.class, new Intent().putExtra("videoUrl", "https://cdn.example/demo.mp4")
                .putExtra("title", "Demo lecture")).setup().get();
        assertEquals("Demo lecture", ((TextView) free.findViewById(R.id.title)).getText().toString());
        assertEquals("https://cdn.example/demo.mp4", ((UriMediaSource) free.mediaSource).uri.toString());
        free.findViewById(R.id.cross).performClick();
        assertTrue(free.isFinishing());
    }
}
