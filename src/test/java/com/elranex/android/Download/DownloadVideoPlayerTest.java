/*
 * Opens DownloadVideoPlayer on a saved lecture and reads the player's private media source through
 * reflection. It checks that the file plays through a CipherDataSourceFactory whose key is the
 * token's bytes. The start position comes from the string extra current_pos. Leaving through the
 * back dialog hands the file path, position and speed to the audio service as a "locale" item.
 */
package com.elranex.android.Download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.elranex.android.R;
import com.google.android.exoplayer2.source.UriMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import media.player.CipherDataSourceFactory;

/** A downloaded lecture plays from its encrypted file through the cipher source keyed by its token; leaving it goes on as audio. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVideoPlayerTest {
    @Test
    public void playsTheEncryptedFileFromTheSavedPosition() throws Exception {
        // The player expects the file as the video extra plus ".mp4", in the ".Videos" folder of
        // the external pictures directory; an empty file is enough here.
        File videos = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), ".Videos");
        videos.mkdirs();
        new File(videos, "lec1.mp4").createNewFile();
        Intent intent = new Intent().putExtra("video_name", "Lecture 1").putExtra("video_id", "31").putExtra("current_pos", "42000")
                .putExtra("video", "lec1").putExtra("course_id", "5#").putExtra("token", "k3y");
        DownloadVideoPlayer player = Robolectric.buildActivity(DownloadVideoPlayer.class, intent).setup().get();

        // mediaSource is private, so ReflectionHelpers reads it.
        UriMediaSource source = ReflectionHelpers.getField(player.player, "mediaSource");
        assertEquals(new File(videos, "lec1.mp4").getAbsolutePath(), source.uri.getPath());
        CipherDataSourceFactory factory = (CipherDataSourceFactory) source.dataSourceFactory;
        // The key is the raw bytes of the token extra, "k3y".
        assertArrayEquals("k3y".getBytes(), factory.source.secretKey);
        assertEquals(42_000L, player.player.getCurrentPosition());

        // Four 10 s rewinds take 42 s down to 2 s; the fifth leaves the position alone, since
        // fewer than 10 s remain.
        for (int i = 0; i < 5; i++) {
            player.findViewById(R.id.exo_rew_new).performClick();
        }
        assertEquals(2_000L, player.player.getCurrentPosition());
        // Confirming the back dialog finishes the player and starts the audio service.
        player.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
        Intent audio = shadowOf(player).getNextStartedService();
        assertEquals("locale", audio.getStringExtra("type"));
        assertEquals(new File(videos, "lec1.mp4").getAbsolutePath(), audio.getStringExtra("videoUrl"));
        assertEquals(2_000L, audio.getLongExtra("player_pos", 0));
        // the speed was never touched
        assertEquals("Normal", audio.getStringExtra("speed"));
    }
}
