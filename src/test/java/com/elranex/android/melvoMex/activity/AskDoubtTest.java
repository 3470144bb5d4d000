/*
 * Each test reaches the typed-doubt screen through the home menu, the proceed step and the
 * type-doubts choice, with the ask_doubt reply written to a file beforehand. Fragment changes
 * commit on the main looper, so the setup and the tests idle it after each click before reading
 * the fragment that is shown.
 */
package com.elranex.android.melvoMex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.melvoMex.fragment.TextDetailFragment;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.melvoMex.fragment.VideoDetailsFragment;
import com.elranex.android.pojo.Userinfo.Data;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** A typed doubt goes to pw/ask_doubt; its matches are listed and open a text or video answer, whose Scan goes back to the camera. */
@RunWith(RobolectricTestRunner.class)
public class AskDoubtTest extends LoginTestBase {
    /**
     * This path identifies the recorded request body; the same path plus ".json" is the file the
     * server answers from.
     */
    private static final String ASK = "data_model/pw/ask_doubt";
    private MelvoMexMainActivity activity;

    @Before
    public void open() throws Exception {
        // The reply is nested: its data is a JSON string whose own data is another JSON string
        // holding result, and each level is escaped once more. The first of the two results has a
        // text solution and the second a video URL.
        String solutions = "{\"success\":\"true\",\"data\":\"{\\\"result\\\":[{\\\"question_text\\\":\\\"Area of a circle\\\",\\\"solutions\\\":[{\\\"default\\\":{\\\"text\\\":\\\"pi r squared\\\"}}]},{\\\"question_text\\\":\\\"Circle area video\\\",\\\"solutions\\\":[{\\\"default\\\":{\\\"video_solution\\\":{\\\"url\\\":\\\"https://cdn.example/circle.mp4\\\"}}}]}]}\"}";
        // The nested payload is stored as a string value under data, which adds one more level of
        // escaping.
        write(ASK + ".json", new JSONObject().put("status", "true").put("data", solutions).toString());
        // An empty user is saved, replacing any user saved before.
        PrefsManager.getInstance().saveUser(new Data());
        // The start intent is the one home launches from its menu items, so the activity gets the
        // same extras it would get from home.
        activity = Robolectric.buildActivity(MelvoMexMainActivity.class, startFromHome(MelvoMexMainActivity.class, R.id.menuIV, R.id.askDoubtTV)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.procceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.type_doubts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // Returns the fragment currently in frag_container, which is read after each idle.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void typedDoubtListsMatchesAndOpensTheTextAnswer() throws Exception {
        // The cast confirms that the setup ended on the typed-doubt screen.
        TypeDoubtsFragment fragment = (TypeDoubtsFragment) shown();
        ((EditText) activity.findViewById(R.id.searchET)).setText("area of circle");
        activity.findViewById(R.id.searchTv).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_items);
        await(() -> list.getChildCount() != 0);
        // The typed text goes out under "text".
        assertEquals("area of circle", new JSONObject(AppServer.lastBody(ASK)).getString("text"));
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof TextDetailFragment);
        // Back returns from the answer to the match list, which is looked up again by id.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(R.id.rv_items)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoDetailsFragment video = (VideoDetailsFragment) shown();
        assertEquals("https://cdn.example/circle.mp4", video.url);
        // Two fast-forwards and one rewind are expected to leave the player at 10 s.
        video.getView().findViewById(R.id.exo_ffwd_new).performClick();
        video.getView().findViewById(R.id.exo_ffwd_new).performClick();
        video.getView().findViewById(R.id.exo_rew_new).performClick();
        assertEquals(10_000L, video.player.getCurrentPosition());
        // Scan replaces the answer with the camera fragment.
        video.getView().findViewById(R.id.scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof CameraFragment);
    }

    @Test
    public void shortDoubtIsRefused() {
        ((EditText) activity.findViewById(R.id.searchET)).setText("abc");
        activity.findViewById(R.id.searchTv).performClick();
        // "abc" is refused at once with a toast, so the test needs no request and no wait.
        assertEquals("Text size should more than 4", ShadowToast.getTextOfLatestToast());
    }
}
