/*
 * Follows a DRM lecture from the video player into AudioPlayerService and the audio screen, and
 * back again. openDrmPlayer answers the course, lecture-list and source requests and writes a
 * small PNG as the lecture's thumbnail. Leaving a player through the back dialog starts the
 * service with an intent that carries the position, title and speed. The service resumes from that
 * intent, and its notification opens AudioPlayerActivty, which has the service release its player
 * and later hands over again through leaveForTheService. The service's player is a static field,
 * so the assertions read it after each start.
 */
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
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.player.ui.PhotoSourceDialogListener;

/** Leaving the DRM player hands the video and its thumbnail to the audio service, which the media buttons control and whose notification opens the audio screen. */
@RunWith(RobolectricTestRunner.class)
public class ContinueAsAudioTest extends ServerTest {
    @Test
    public void theServiceTakesOverAtThePosition() throws Exception {
        DrmVideoPlayerActivity player = openDrmPlayer();
        // From 75 s in, one rewind tap moves back 10 s, to the 65 s later handed to the service.
        player.player.seekTo(75_000L);
        player.findViewById(R.id.exo_rew_new).performClick();
        player.findViewById(R.id.quality).performClick();
        // Quality cannot be changed before the player is ready, and it is not ready here.
        assertEquals("Player not ready, try again", ShadowToast.getTextOfLatestToast());
        // The thumbnail arrives off the test thread, so this polls every 20 ms for up to 5 s; the
        // launcher bitmap check below needs it.
        for (long end = System.currentTimeMillis() + 5_000; player.thumbnailBitmap == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }

        player.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
        // The 30-pixel width is that of the PNG written in openDrmPlayer, so the thumbnail became
        // the launcher bitmap.
        assertEquals(30, MakeMyExam.launcherBitmap.getWidth());
        // Leaving records watch progress for video 88 and user 42.
        assertTrue(player.database.watchProgressDao().isRecordExist("88", "42", "0"));
        Intent audio = shadowOf(player).getNextStartedService();
        assertEquals(65_000L, audio.getLongExtra("player_pos", 0));

        // Start id 1 with the handed intent: the service seeks to the handed position and plays.
        Robolectric.buildService(AudioPlayerService.class, audio).create().startCommand(0, 1);
        assertEquals(65_000L, AudioPlayerService.player.getCurrentPosition());
        assertTrue(AudioPlayerService.player.getPlayWhenReady());
        // A separate start with a media-button pause key event reaches the same static player and
        // clears playWhenReady.
        Robolectric.buildService(AudioPlayerService.class, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))).create().startCommand(0, 2);
        assertFalse(AudioPlayerService.player.getPlayWhenReady());
    }

    private DrmVideoPlayerActivity openDrmPlayer() throws Exception {
        // The watch-progress check expects this user id.
        MakeMyExam.userId = "42";
        // A real 30 by 10 PNG on disk, whose file URI is given as the thumbnail so its size can be
        // checked after leaving.
        File thumbnail = File.createTempFile("optics", ".png");
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        reply("course_deprecated/get_course_detail", "{\"status\":\"true\",\"data\":{\"courseDetail\":{\"id\":\"5\",\"title\":\"Optics\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"9\",\"type\":\"content\",\"title\":\"Lectures\"}]}}");
        // Video 88 is the lecture that gets opened, as the audio screen's title and id later show.
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{\"list\":[{\"id\":\"88\",\"title\":\"Optics 2\",\"file_type\":\"3\","
                + "\"video_type\":\"2\",\"chat_node\":\"node1\",\"thumbnail_url\":\"" + thumbnail.toURI() + "\"},{\"id\":\"89\",\"title\":\"Optics 3\",\"file_type\":\"3\"}]}}");
        // The source reply supplies the manifest link, plus the DRM token and licence URL that the
        // player intent must carry.
        reply("meta_distributer/on_request_meta_source", "{\"status\":\"true\",\"data\":{\"link\":\"https://cdn.example/optics.mpd\","
                + "\"source_type\":\"1\",\"drm_token\":\"tok\",\"drm_url\":\"https://licence.example\"}}");
        Intent playerIntent = openVideoRow(1, DrmVideoPlayerActivity.class.getName());
        assertEquals("tok", playerIntent.getStringExtra("drm_token"));
        assertEquals("https://licence.example", playerIntent.getStringExtra("drm_url"));
        return Robolectric.buildActivity(DrmVideoPlayerActivity.class, playerIntent).setup().get();
    }

    @Test
    public void photoChoicesOpenTheCameraAndTheGallery() {
        // Built but not set up; the listener only needs an activity to start intents from.
        DrmVideoPlayerActivity player = Robolectric.buildActivity(DrmVideoPlayerActivity.class).get();
        CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        new PhotoSourceDialogListener(player, items).onClick(null, 0);
        ShadowActivity.IntentForResult camera = shadowOf(player).getNextStartedActivityForResult();
        // Action and request code are joined so one assert checks both; the camera uses 10000.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 10000", camera.intent.getAction() + " " + camera.requestCode);
        new PhotoSourceDialogListener(player, items).onClick(null, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(player).getNextStartedActivityForResult();
        // The gallery pick uses request code 20000.
        assertEquals(Intent.ACTION_PICK + " 20000", gallery.intent.getAction() + " " + gallery.requestCode);
    }

    @Test
    public void theAudioScreenHandsOverOnLeaving() throws Exception {
        DrmVideoPlayerActivity player = openDrmPlayer();
        // The service should resume 30 s in, the position the screen later takes over.
        player.player.seekTo(30_000L);
        player.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The service started from the player's hand-over intent runs in the foreground with a
        // notification that has an icon.
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class, shadowOf(player).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).getLastForegroundNotification().icon != 0);
        // a tap on the service's notification opens the audio screen on the same lecture
        shadowOf(service.get()).getLastForegroundNotification().contentIntent.send();
        // The notification's pending intent starts the activity from the application context, so
        // the started intent is read there.
        Intent screen = Started.next(RuntimeEnvironment.getApplication());
        assertEquals(AudioPlayerActivty.class.getName(), screen.getComponent().getClassName());
        AudioPlayerActivty audio = Robolectric.buildActivity(AudioPlayerActivty.class, screen).setup().get();
        assertEquals("Optics 2", ((TextView) audio.findViewById(R.id.video_title)).getText().toString());
        // The screen's URL is the source reply's link, and its id is the lecture's, 88.
        assertEquals("https://cdn.example/optics.mpd 88", audio.videoUrl + " " + audio.videoId);
        // the screen takes the lecture over where the service was, and the service stops
        assertEquals(30_000L, audio.player.getCurrentPosition());
        // The service intent the screen started on opening, fed to the service, releases the
        // static player.
        service.withIntent(shadowOf(audio).getNextStartedService()).startCommand(0, 2);
        assertEquals(null, AudioPlayerService.player);
        // From 5 s, one forward tap of 10 s gives 15 s, and one rewind returns to 5 s.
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
        // The fullscreen icon toggles between landscape and portrait.
        audio.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, audio.getRequestedOrientation());
        audio.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, audio.getRequestedOrientation());
        audio.findViewById(R.id.jw_speed).performClick();
        PopupMenu speeds = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 7 is the 2x entry, as the speed checks after the next start show.
        shadowOf(speeds).getOnMenuItemClickListener().onMenuItemClick(speeds.getMenu().getItem(7));
        Intent handOver = leaveForTheService(audio);
        assertEquals(5_000L, handOver.getLongExtra("player_pos", 0));
        assertEquals("Optics 2", handOver.getStringExtra("audioTitle"));
        // the service starts again where the screen left, at the picked speed
        service.withIntent(handOver).startCommand(0, 3);
        assertEquals(5_000L, AudioPlayerService.player.getCurrentPosition());
        assertEquals(2f, AudioPlayerService.player.getPlaybackParameters().speed, 0f);
        // opened again from the notification, the screen goes on at that speed and hands it back
        shadowOf(service.get()).getLastForegroundNotification().contentIntent.send();
        AudioPlayerActivty again = Robolectric.buildActivity(AudioPlayerActivty.class, Started.next(RuntimeEnvironment.getApplication())).setup().get();
        // The speed label and the player both carry the 2x handed back through the service.
        assertEquals("2x", ((TextView) again.findViewById(R.id.jw_speed)).getText().toString());
        assertEquals(2f, again.player.getPlaybackParameters().speed, 0f);
        // Drops the service intent the new screen starts on opening, like the first screen's
        // intent fed to the service above, so the next one read is the hand-over.
        shadowOf(again).getNextStartedService();
        assertEquals("2x", leaveForTheService(again).getStringExtra("speed"));
    }

    /**
     * Backs out of an audio screen, confirms, idles, and returns the service intent it started;
     * that intent has the action "Start_Service" and carries position, title and speed.
     */
    private static Intent leaveForTheService(AudioPlayerActivty audio) {
        audio.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isFinishing());
        Intent handOver = shadowOf(audio).getNextStartedService();
        assertEquals("Start_Service", handOver.getAction());
        return handOver;
    }
}
