/*
 * Each test opens Liveawsactivity through Helper.openLiveStream on node tabsnode, with an empty
 * meta reply and two slides written under the node's timeline path, then switches tabs by clicking
 * their buttons. The helpers idle the main Looper so the fragment transaction commits, then look
 * inside whichever fragment sits in live_fragment_container. Doubt rows come from one JSON
 * template, and the checks read both the lists on screen and the request bodies AppServer
 * recorded.
 */
package com.elranex.android.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.video_tabs.fragment.AskDoubtListFragment;
import com.elranex.android.Started;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;
import doubt.ui.MyDoubtFragment;

/** The live screen's timeline, ask-doubt and my-doubt tabs. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDoubtTabsTest extends LoginTestBase {
    /**
     * Template fields in order are answer, id, question, user_id and name; every doubt sits at 95
     * seconds on timeline 1 of video 61.
     */
    private static final String DOUBT = "{\"answer\":\"%s\",\"answer_by\":\"1\",\"created\":\"1700000000\",\"id\":\"%s\",\"question\":\"%s\","
            + "\"seconds\":\"95\",\"timeline_id\":\"1\",\"user_id\":\"%s\",\"name\":\"%s\",\"profile_picture\":\"\",\"video_id\":\"61\"}";
    private Liveawsactivity live;

    @Before
    public void open() throws Exception {
        reply("poll/get_content_meta", "{\"status\":\"true\",\"time\":\"1000\",\"data\":{\"index\":[],\"bookmark\":[],\"pdf\":[],\"poll\":[],\"timeline\":[]}}");
        Data user = new Data();
        user.setId("42");
        user.setMobile("9000000001");
        PrefsManager.getInstance().saveUser(user);
        MakeMyExam.userId = "42";
        // Each slide value is an image URL and a time joined by ####; clicking the slide seeks to
        // that time, so slide 2 at 00:02:00 seeks to 120_000 ms.
        FirebaseDatabase.getInstance().getReference().child("chat_master/tabsnode/timeline/1").setValue("https://img.example/s1.png####00:01:30");
        FirebaseDatabase.getInstance().getReference().child("chat_master/tabsnode/timeline/2").setValue("https://img.example/s2.png####00:02:00");
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.openLiveStream("5", "tabsnode", course, "https://live.example/c.m3u8", "5", "61", "Live class", "0", "", "5", "9", "video", "0", "", "", "{}");
        live = Robolectric.buildActivity(Liveawsactivity.class, Started.next(course)).setup().get();
        // Waiting for the first recorded request means the screen has started loading before a
        // test clicks its tabs.
        await(() -> AppServer.requests.size() > 0);
    }

    /**
     * Idling first lets a pending fragment transaction commit, so the container holds the fragment
     * the last tab click asked for.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return live.getSupportFragmentManager().findFragmentById(R.id.live_fragment_container);
    }

    /**
     * Searches the shown fragment's view, not the activity's, so each call sees the current tab's
     * list.
     */
    private RecyclerView list(int id) {
        return shown().getView().findViewById(id);
    }

    @Test
    public void timelineTabListsTheSlidesAndSeeksToOne() {
        live.findViewById(R.id.timelineBtn).performClick();
        RecyclerView slides = list(R.id.timeLineRecyclerView);
        assertEquals(2, slides.getChildCount());
        assertEquals("Slide 2", ((TextView) slides.getChildAt(1).findViewById(R.id.slideTxt)).getText().toString());
        slides.getChildAt(1).performClick();
        assertEquals(120_000L, live.player.getCurrentPosition());
    }

    @Test
    public void askDoubtOnASlideListsDoubtsAndSendsOne() throws Exception {
        // Of the three doubts only the first is by user 42, so the tab splits them into one of the
        // user's own and two common ones.
        reply("course/get_doubt_on_timeline", "{\"status\":\"true\",\"data\":[" + String.format(DOUBT, "9.8 at sea level", "1", "Why is g 9.8?", "42", "Asha") + ","
                + String.format(DOUBT, "", "2", "Is g constant?", "7", "Ravi") + "," + String.format(DOUBT, "Yes", "3", "Same on the moon?", "8", "Meena") + "]}");
        reply("course/ask_doubt_on_timeline", "{\"status\":\"true\",\"message\":\"Doubt posted\",\"data\":" + String.format(DOUBT, "", "4", "What is G?", "42", "Asha") + "}");
        live.findViewById(R.id.askDoubtBtn).performClick();
        // Picking the first slide stores its time, 00:01:30, in timelineTime before the doubt list
        // opens.
        list(R.id.timeLineRecyclerView).getChildAt(0).performClick();
        assertEquals("00:01:30", live.timelineTime);
        AskDoubtListFragment doubts = (AskDoubtListFragment) shown();
        await(() -> doubts.getCommonDoubts().size() == 2);
        // video_id 61 is the video id passed to openLiveStream.
        assertEquals("61", new JSONObject(AppServer.lastBody("data_model/course/get_doubt_on_timeline")).getString("video_id"));
        RecyclerView mine = list(R.id.mydoubtRecyclerView);
        assertEquals(1, mine.getChildCount());
        assertEquals(2, list(R.id.commonDoubtRecyclerView).getChildCount());
        assertEquals("Why is g 9.8?", ((TextView) mine.getChildAt(0).findViewById(R.id.doubtTxt)).getText().toString());

        doubts.getView().findViewById(R.id.sendImg).performClick();
        assertEquals("Type something....", ShadowToast.getTextOfLatestToast());
        ((EditText) doubts.getView().findViewById(R.id.askDeoubtEdt)).setText("What is G?");
        doubts.getView().findViewById(R.id.sendImg).performClick();
        await(() -> doubts.getMyDoubts().size() == 2);
        JSONObject sent = new JSONObject(AppServer.lastBody("data_model/course/ask_doubt_on_timeline"));
        assertEquals("What is G?", sent.getString("question"));
        assertEquals("61", sent.getString("video_id"));
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(R.id.mydoubtRecyclerView).getChildCount());
    }

    @Test
    public void myDoubtTabListsTheUsersDoubtsAndOpensAnAnswer() throws Exception {
        reply("course/get_my_doubt_timeline", "{\"status\":\"true\",\"data\":[" + String.format(DOUBT, "9.8 at sea level", "1", "Why is g 9.8?", "42", "Asha") + ","
                + String.format(DOUBT, "", "4", "What is G?", "42", "Asha") + "]}");
        // Both doubts are by user 42, and only the first has an answer.
        live.findViewById(R.id.myDoubtBtn).performClick();
        MyDoubtFragment fragment = (MyDoubtFragment) shown();
        await(() -> fragment.getDoubts().size() == 2);
        assertEquals("61", new JSONObject(AppServer.lastBody("data_model/course/get_my_doubt_timeline")).getString("video_id"));
        assertEquals("My Doubt", ((TextView) fragment.getView().findViewById(R.id.titleText)).getText().toString());
        RecyclerView rows = list(R.id.mydoubtRecyclerView);
        assertEquals(2, rows.getChildCount());
        View answer = rows.getChildAt(0).findViewById(R.id.answerTxt);
        // Answers start hidden; tapping cvrAnswer marks the doubt expanded, and the rebound row
        // shows answerTxt.
        assertEquals(View.GONE, answer.getVisibility());
        rows.getChildAt(0).findViewById(R.id.cvrAnswer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again so the check reads the view after the rebind.
        answer = list(R.id.mydoubtRecyclerView).getChildAt(0).findViewById(R.id.answerTxt);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("9.8 at sea level", ((TextView) answer).getText().toString());
        assertTrue(fragment.getDoubts().get(0).getExpanded());
    }
}
