/*
 * Builds a TestReportVideos from JSON the way the server model is read and passes it as
 * "videodata". It then checks the title, the path handed to the VideoView, that playback was
 * started, and that the back image finishes the activity.
 */
package com.elranex.android.testmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.TestReportVideos;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Test
    public void playsTheVideoItIsGivenAndBackCloses() {
        // Gson fills the model from the same JSON keys the server uses, so the test exercises the
        // real field mapping.
        TestReportVideos video = new Gson().fromJson("{\"video_title\":\"Solution 4\",\"video_url\":\"file:///sdcard/solution4.mp4\"}", TestReportVideos.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videodata", video);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        assertEquals("Solution 4", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        VideoView videoView = activity.findViewById(R.id.video_play);
        assertEquals("file:///sdcard/solution4.mp4", shadowOf(videoView).getVideoPath());
        // START in the shadow records that start() was called on the view, not just that a path
        // was set.
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());

        activity.findViewById(R.id.backimag).performClick();
        // isFinishing is true as soon as finish() is called, so no looper idling is needed.
        assertTrue(activity.isFinishing());
    }
}
