/*
 * Opens JWVideoPlayer through Helper.openVideoPlayer with a content-meta reply that holds two
 * bookmarks and one timeline slide. It then exercises the player's tabs and its rating sheet. open
 * waits until both bookmarks are loaded, so each test starts with bookmarkItems filled. The first
 * test steps through the bookmark, timeline and ask-doubt buttons and checks the analytics log
 * lines. The second rates the video through the dialog, checks the posted fields, and checks that
 * a second rating is refused.
 */
package com.elranex.android.JWextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.table.TableReviewStore;
import com.elranex.android.Started;
import com.google.android.material.chip.Chip;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.stream.Collectors;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** The course player's bookmark tab and its rating sheet. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerTabsTest extends LoginTestBase {
    private JWVideoPlayer player;

    @Before
    public void open() throws Exception {
        // Bookmark "00:02:00" is 2 × 60 × 1000 = 120000 ms, the position expected after it is
        // clicked. Timeline page_no 3 is shown as "Slide 3".
        reply("poll/get_content_meta", "{\"status\":\"true\",\"time\":\"1000\",\"data\":{\"index\":[],\"pdf\":[],\"poll\":[],\"timeline\":[{\"page_no\":\"3\",\"image_url\":\"https://img.example/s3.png\"}],"
                + "\"bookmark\":[{\"id\":\"1\",\"time\":\"00:00:40\",\"info\":\"Start\"},{\"id\":\"2\",\"time\":\"00:02:00\",\"info\":\"Graphs\"}]}}");
        Data user = new Data();
        user.setId("42");
        user.setMobile("9000000001");
        // The same id 42 is set in PrefsManager and in MakeMyExam.userId.
        PrefsManager.getInstance().saveUser(user);
        MakeMyExam.userId = "42";
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        // Video id 77 from these arguments later reaches the server as both token and video_id.
        // The subject_id 3 posted with the rating also comes from here.
        Helper.openVideoPlayer(course, "https://cdn.example/v/master.m3u8", "77", "Kinematics 1", 0, "5#", "9", "video", new ArrayList<>(), 0, "{}",
                "", "", "", "", "1", "", "3", "4", "", "");
        // The player is built from the intent that openVideoPlayer started from the plain
        // activity.
        player = Robolectric.buildActivity(JWVideoPlayer.class, Started.next(course)).setup().get();
        // The meta reply is handled asynchronously, so setup polls until both bookmark rows are
        // in.
        await(() -> player.bookmarkItems.size() == 2);
    }

    private RecyclerView shownList() {
        // Idling commits pending fragment transactions, so the lookup finds the fragment currently
        // in jw_fragment_container.
        shadowOf(Looper.getMainLooper()).idle();
        return player.getSupportFragmentManager().findFragmentById(R.id.jw_fragment_container).getView().findViewById(R.id.timeLineRecyclerView);
    }

    @Test
    public void bookmarkTimelineAndAskDoubtTabsListTheVideosMeta() throws Exception {
        assertEquals("77", new JSONObject(AppServer.lastBody("data_model/poll/get_content_meta")).getString("token"));
        player.findViewById(R.id.bookmark_btn).performClick();
        assertEquals(2, player.tabRecyclerView.getChildCount());
        assertEquals("Graphs", ((TextView) player.tabRecyclerView.getChildAt(1).findViewById(R.id.vediotitle)).getText().toString());
        // Clicking the second bookmark seeks to its time, 00:02:00, which is 120000 ms.
        player.tabRecyclerView.getChildAt(1).findViewById(R.id.parentCV).performClick();
        assertEquals(120_000L, player.exoPlayer.getCurrentPosition());

        player.findViewById(R.id.timelineBtn).performClick();
        // shownList looks up timeLineRecyclerView afresh each time, so it reads whichever tab's
        // fragment was shown last.
        assertEquals("Slide 3", ((TextView) shownList().getChildAt(0).findViewById(R.id.slideTxt)).getText().toString());
        player.findViewById(R.id.askDoubtBtn).performClick();
        assertEquals(1, shownList().getChildCount());
        // The "FA" log lines are joined into one string and used as the assert message, so a
        // failure lists the events that were logged.
        String events = ShadowLog.getLogsForTag("FA").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        assertTrue(events, events.contains("function_click=timeline") && events.contains("function_click=askdoubt"));
    }

    @Test
    public void ratingSheetSendsTheStarsAndTagsOnce() throws Exception {
        reply("course/video_rating", "{\"status\":\"true\",\"message\":\"Thanks for rating\"}");
        TableReviewStore store = new TableReviewStore();
        // The store holds three entries, each with its own tags. With the bar at 3.5, the sheet is
        // expected to show the entry with "Audio" (id 2) and "Too fast" (id 3).
        store.setJsonData("[{\"tags\":[{\"id\":\"1\",\"title\":\"Great\"}]},{\"tags\":[{\"id\":\"2\",\"title\":\"Audio\"},{\"id\":\"3\",\"title\":\"Too fast\"}]},"
                + "{\"tags\":[{\"id\":\"4\",\"title\":\"Clear\"},{\"id\":\"5\",\"title\":\"Good pace\"}]}]");
        // The tag data sits in the Room store before the sheet opens, because the sheet takes its
        // chips from it.
        UtkashRoom.getInstance(player).insert(store);
        player.findViewById(R.id.israting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.ratingRB)).setRating(3.5f);
        assertEquals(2, ((ViewGroup) sheet.findViewById(R.id.chipGroup)).getChildCount());
        assertEquals(player.getString(R.string.what_can_be_improved), ((TextView) sheet.findViewById(R.id.issueTitleTxt)).getText().toString());
        ((Chip) sheet.findViewById(R.id.chipGroup).findViewById(3)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.feedbackInput)).setText("Too quick in the graphs part");
        sheet.findViewById(R.id.submitBtn).performClick();
        // The awaited toast text is the message from the video_rating reply.
        await(() -> "Thanks for rating".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject sent = new JSONObject(AppServer.lastBody("data_model/course/video_rating"));
        // The 3.5 set on the bar arrives in the body as "4". Only the checked tag's title is sent
        // in tags.
        assertEquals("4", sent.getString("rating"));
        assertEquals("Too fast", sent.getString("tags"));
        assertEquals("Too quick in the graphs part", sent.getString("message"));
        assertEquals("77", sent.getString("video_id"));
        assertEquals("3", sent.getString("subject_id"));
        assertTrue(!sheet.isShowing());

        player.findViewById(R.id.israting).performClick();
        // Once submitted, a second click on israting gives this toast and does not open the sheet
        // again.
        assertEquals("Rating already submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(player.ratingSubmitted);
    }
}
