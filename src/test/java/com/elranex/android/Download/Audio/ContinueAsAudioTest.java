package com.elranex.android.Download.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Leaving the DRM player hands the video and its thumbnail to the audio service, which the media buttons control. */
@RunWith(RobolectricTestRunner.class)
public class ContinueAsAudioTest extends ServerTest {
    @Test
    public void theServiceTakesOverAtThePosition() throws Exception {
        MakeMyExam.userId = "42";
        File thumbnail = File.createTempFile("optics", ".png");
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        reply("course_deprecated/get_course_detail", "{\"status\":\"true\",\"data\":{\"courseDetail\":{\"id\":\"5\",\"title\":\"Optics\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"9\",\"type\":\"content\",\"title\":\"Lectures\"}]}}");
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{\"list\":[{\"id\":\"88\",\"title\":\"Optics 2\",\"file_type\":\"3\","
                + "\"video_type\":\"2\",\"chat_node\":\"node1\",\"thumbnail_url\":\"" + thumbnail.toURI() + "\"},{\"id\":\"89\",\"title\":\"Optics 3\",\"file_type\":\"3\"}]}}");
        reply("meta_distributer/on_request_meta_source", "{\"status\":\"true\",\"data\":{\"link\":\"https://cdn.example/optics.mpd\","
                + "\"source_type\":\"1\",\"drm_token\":\"tok\",\"drm_url\":\"https://licence.example\"}}");
        SingleStudy study = openFirstTile();
        await(() -> study.itemsRecycler.getChildCount() == 3);
        study.itemsRecycler.getChildAt(1).performClick();
        Intent playerIntent = awaitStarted(study.hostActivity, DrmVideoPlayerActivity.class.getName());
        assertEquals("tok", playerIntent.getStringExtra("drm_token"));
        assertEquals("https://licence.example", playerIntent.getStringExtra("drm_url"));
        DrmVideoPlayerActivity player = Robolectric.buildActivity(DrmVideoPlayerActivity.class, playerIntent).setup().get();
        player.player.seekTo(75_000L);
        player.findViewById(R.id.exo_rew_new).performClick();
        player.findViewById(R.id.quality).performClick();
        assertEquals("Player not ready, try again", ShadowToast.getTextOfLatestToast());
        for (long end = System.currentTimeMillis() + 5_000; player.thumbnailBitmap == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }

        player.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
        assertEquals(30, MakeMyExam.launcherBitmap.getWidth());
        assertTrue(player.database.watchProgressDao().isRecordExist("88", "42", "0"));
        Intent audio = shadowOf(player).getNextStartedService();
        assertEquals(65_000L, audio.getLongExtra("player_pos", 0));

        Robolectric.buildService(AudioPlayerService.class, audio).create().startCommand(0, 1);
        assertEquals(65_000L, AudioPlayerService.player.getCurrentPosition());
        assertTrue(AudioPlayerService.player.getPlayWhenReady());
        Robolectric.buildService(AudioPlayerService.class, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))).create().startCommand(0, 2);
        assertFalse(AudioPlayerService.player.getPlayWhenReady());
    }

    @Test
    public void theAudioScreenHandsOverOnLeaving() {
        AudioPlayerActivty audio = Robolectric.buildActivity(AudioPlayerActivty.class, new Intent().putExtra("videoUrl", "https://cdn.example/a.mp3")
                .putExtra("audioTitle", "Poem 3").putExtra("videoid", "12")).setup().get();
        assertEquals("Poem 3", ((TextView) audio.findViewById(R.id.video_title)).getText().toString());
        audio.player.seekTo(5_000L);
        audio.findViewById(R.id.exo_ffwd_new).performClick();
        assertEquals(15_000L, audio.player.getCurrentPosition());
        audio.findViewById(R.id.exo_rew_new).performClick();
        audio.findViewById(R.id.exo_rew_new).performClick();
        // ten seconds back only past the first ten
        assertEquals(5_000L, audio.player.getCurrentPosition());
        // still buffering: pause waits for the player to be ready
        audio.findViewById(R.id.exo_pause).performClick();
        assertTrue(audio.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.exo_pause).getVisibility());
        audio.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, audio.getRequestedOrientation());
        audio.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, audio.getRequestedOrientation());
        audio.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isFinishing());
        Intent service = shadowOf(audio).getNextStartedService();
        assertEquals("Start_Service", service.getAction());
        assertEquals(5_000L, service.getLongExtra("player_pos", 0));
        assertEquals("Poem 3", service.getStringExtra("audioTitle"));
    }
}
