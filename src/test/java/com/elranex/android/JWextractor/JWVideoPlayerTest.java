/*
 * Exercises JWVideoPlayer's controls against a served meta source that holds a master link and two
 * bitrate URLs. One test opens the video from a course row, seeks, changes speed and quality, and
 * toggles fullscreen. It then reopens the player to check the saved position and drives the
 * end-of-video overlay and replay. The other test stops the server so the player's requests fail,
 * and answers the reload dialog.
 */
package com.elranex.android.JWextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.UriMediaSource;
import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class JWVideoPlayerTest extends LoginTestBase {
    @Before
    public void writeMetaSource() throws Exception {
        // bitrate_urls lists 720p first and 360p second. Picking quality menu item 1 is expected
        // to switch to the second URL.
        write("data_model/meta_distributer/on_request_meta_source.json", "{\"status\":\"true\",\"data\":{\"link\":\"https://cdn.example/v/master.m3u8\","
                + "\"bitrate_urls\":[{\"title\":\"720p\",\"url\":\"https://cdn.example/v/720.m3u8\"},{\"title\":\"360p\",\"url\":\"https://cdn.example/v/360.m3u8\"}]}}");
        reply("course_deprecated/get_course_detail", "{\"status\":\"true\",\"data\":{\"courseDetail\":{\"id\":\"5\",\"title\":\"Physics\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"9\",\"type\":\"content\",\"title\":\"Lectures\"}]}}");
        // The list holds two videos, and id 77 ("Kinematics 1") is the one the player title shows.
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{\"list\":[{\"id\":\"76\",\"title\":\"Kinematics 0\",\"file_type\":\"3\"},"
                + "{\"id\":\"77\",\"title\":\"Kinematics 1\",\"file_type\":\"3\"}]}}");
        MakeMyExam.userId = "42";
    }

    private ActivityController<JWVideoPlayer> open() {
        Intent intent = openVideoRow(2, JWVideoPlayer.class.getName());
        ActivityController<JWVideoPlayer> controller = Robolectric.buildActivity(JWVideoPlayer.class, intent).setup();
        // exoPlayer is created only after the meta source reply is handled, so open polls for it.
        await(() -> controller.get().exoPlayer != null);
        return controller;
    }

    @Test
    public void playsTheMetaSourceStreamSeeksSwitchesAndResumes() {
        ActivityController<JWVideoPlayer> controller = open();
        JWVideoPlayer player = controller.get();
        assertEquals("Kinematics 1", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        // The request names the video by id 77.
        assertTrue(AppServer.lastBody("data_model/meta_distributer/on_request_meta_source").contains("\"name\":\"77_0_0\""));
        assertEquals("https://cdn.example/v/master.m3u8", ((UriMediaSource) player.mediaSource).uri.toString());

        player.findViewById(R.id.exo_ffwd_new).performClick();
        player.findViewById(R.id.exo_ffwd_new).performClick();
        player.findViewById(R.id.exo_rew_new).performClick();
        // The position is checked after two forward skips and one rewind from the start. 10000 ms
        // left means each step moves by 10 s, since 10 + 10 − 10 = 10.
        assertEquals(10_000L, player.exoPlayer.getCurrentPosition());

        player.findViewById(R.id.jw_speed).performClick();
        PopupMenu speeds = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not clicked on screen; its listener is called directly with item 2. The
        // expected speed comes from that item's title, so a title such as "1.5x" would require
        // speed 1.5.
        shadowOf(speeds).getOnMenuItemClickListener().onMenuItemClick(speeds.getMenu().getItem(2));
        assertEquals(Float.parseFloat(speeds.getMenu().getItem(2).getTitle().toString().replace("x", "")), player.exoPlayer.getPlaybackParameters().speed, 0f);

        player.findViewById(R.id.quality).performClick();
        PopupMenu qualities = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(qualities).getOnMenuItemClickListener().onMenuItemClick(qualities.getMenu().getItem(1));
        assertEquals("https://cdn.example/v/360.m3u8", ((UriMediaSource) player.mediaSource).uri.toString());
        // The switch to the 360p source keeps the 10000 ms position.
        assertEquals(10_000L, player.exoPlayer.getCurrentPosition());

        player.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // The full pause, stop and destroy sequence runs, and a fresh player opened afterwards
        // must resume at 10000 ms.
        controller.pause().stop().destroy();
        JWVideoPlayer again = open().get();
        assertEquals(10_000L, again.exoPlayer.getCurrentPosition());

        // The stand-in decodes nothing, so the end of the video is its player's event.
        again.playerEventListener.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals(View.VISIBLE, again.findViewById(R.id.jw_overlay).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.jw_replay).getVisibility());
        assertTrue(((android.widget.ImageView) again.findViewById(R.id.jw_replay)).getDrawable() != null);
        // After the end event the player is not set to play. The replay button turns play back on,
        // hides the overlay and seeks to 0.
        assertFalse(again.exoPlayer.getPlayWhenReady());
        again.findViewById(R.id.jw_replay).performClick();
        assertTrue(again.exoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, again.findViewById(R.id.jw_overlay).getVisibility());
        assertEquals(0L, again.exoPlayer.getCurrentPosition());
    }

    @Test
    public void aFailedStreamOffersAReload() {
        // The server is stopped before the activity is built, so its stream request has nothing to
        // answer it.
        server.stop(0);
        JWVideoPlayer player = Robolectric.buildActivity(JWVideoPlayer.class, new Intent().putExtra("video_id", "77")).setup().get();
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        // button1 is the dialog's positive button. After it is clicked, exoPlayer is still null.
        player.dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(null, player.exoPlayer);
    }
}
