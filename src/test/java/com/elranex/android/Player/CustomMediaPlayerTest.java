/*
 * Exercises CustomMediaPlayer in three ways. It is reached from a course's lecture list, its photo
 * source choices are driven directly, and it is loaded twice to check that the playback position
 * does not carry from one instance to the next. The first test sets replies for course detail,
 * master data and meta source, takes the intent that openVideoRow returns for a lecture row, and
 * launches the player from it.
 */
package com.elranex.android.Player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.home.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.player.ui.PhotoSourceClickListener;

/** A YouTube lecture of a course opens in its player; before its streams are known the quality button says so. */
@RunWith(RobolectricTestRunner.class)
public class CustomMediaPlayerTest extends ServerTest {
    @Test
    public void qualityBeforeTheStreamsAreKnownSaysNoneFound() throws Exception {
        reply("course_deprecated/get_course_detail", "{\"status\":\"true\",\"data\":{\"courseDetail\":{\"id\":\"25\",\"title\":\"Physics Pro\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"9\",\"type\":\"content\",\"title\":\"Lectures\"}]}}");
        // Row 2 is the second lecture, Optics 3. Its chat_node and the meta reply's link yt42 must
        // reach the player intent.
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{\"list\":[{\"id\":\"87\",\"title\":\"Optics 2\",\"file_type\":\"3\"},"
                + "{\"id\":\"88\",\"title\":\"Optics 3\",\"file_type\":\"3\",\"chat_node\":\"node1\"}]}}");
        reply("meta_distributer/on_request_meta_source", "{\"status\":\"true\",\"data\":{\"link\":\"yt42\",\"source_type\":\"0\"}}");
        Intent intent = openVideoRow(2, CustomMediaPlayer.class.getName());
        assertEquals("yt42", intent.getStringExtra("video_link"));
        assertEquals("node1", intent.getStringExtra("Chat_node"));
        CustomMediaPlayer player = Robolectric.buildActivity(CustomMediaPlayer.class, intent).setup().get();
        assertEquals("Optics 3", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        // courseId holds the course id followed by #.
        assertEquals("25#", player.courseId);
        player.findViewById(R.id.quality).performClick();
        // The toast text is matched exactly, spelling included.
        assertEquals("No quality fouund till yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoChoicesOpenTheCameraAndTheGallery() {
        CustomMediaPlayer player = Robolectric.buildActivity(CustomMediaPlayer.class, new Intent().putExtra("video_link", "yt41")).setup().get();
        CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        // Index 0 starts the camera for a result and index 1 starts a gallery pick. The dialog
        // argument is null, so onClick runs without one.
        new PhotoSourceClickListener(player, items).onClick(null, 0);
        ShadowActivity.IntentForResult camera = shadowOf(player).getNextStartedActivityForResult();
        // Action and request code are joined into one string, so a single assertion checks both:
        // 10000 for the camera, 20000 for the gallery.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 10000", camera.intent.getAction() + " " + camera.requestCode);
        new PhotoSourceClickListener(player, items).onClick(null, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK + " 20000", gallery.intent.getAction() + " " + gallery.requestCode);
    }

    @Test
    public void aNewVideoDoesNotStartWhereThePreviousOnePaused() {
        ActivityController<CustomMediaPlayer> first = Robolectric.buildActivity(CustomMediaPlayer.class,
                new Intent().putExtra("video_link", "yt41").putExtra("video_id", "87")).setup();
        first.get().loadVideo("https://media.example/87.mp4");
        // The first player seeks to 90 seconds, then goes through pause, stop and destroy, so any
        // position it keeps on the way out would be visible to the next instance.
        first.get().exoPlayer.seekTo(90_000L);
        first.pause().stop().destroy();
        CustomMediaPlayer second = Robolectric.buildActivity(CustomMediaPlayer.class,
                new Intent().putExtra("video_link", "yt42").putExtra("video_id", "88")).setup().get();
        second.loadVideo("https://media.example/88.mp4");
        // A second player with a different video id must start at position 0.
        assertEquals(0L, second.exoPlayer.getCurrentPosition());
    }
}
