/*
 * Follows a video from the player activity into a floating overlay service and back. The overlay
 * permission is granted, the player is seeked to 30 s, and the widget button finishes the player
 * and starts the service. The captured intent then builds that service, which must keep the
 * position. A drag moves the window parameters by the finger delta, and expand reopens the player
 * at that position while the service stops itself.
 */
package com.elranex.android.widget_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

/** The player pops out into the floating widget, which drags, reopens the player and stops. */
@RunWith(RobolectricTestRunner.class)
public class WidgetVideoServiceTest {
    @Test
    public void popsOutDragsAndReopensThePlayerAtItsPosition() {
        // Overlay windows on Android need the draw-over-apps permission, so it is granted before
        // the player is built.
        ShadowSettings.setCanDrawOverlays(true);
        JWVideoPlayer player = Robolectric.buildActivity(JWVideoPlayer.class, new Intent().putExtra("video_link", "https://cdn.example/v.mp4")
                .putExtra("video_id", "77").putExtra("video_name", "Waves")).setup().get();
        player.exoPlayer.seekTo(30_000L);
        player.findViewById(R.id.jw_widget).performClick();
        assertTrue(player.isFinishing());
        // The service intent is taken from the finished player so the service sees exactly the
        // extras the player sent.
        Intent start = shadowOf(player).getNextStartedService();

        // startCommand(0, 1) delivers the intent with no flags and start id 1, as the system would
        // for a first start.
        ServiceController<WidgetVideoService> controller = Robolectric.buildService(WidgetVideoService.class, start).create().startCommand(0, 1);
        WidgetVideoService widget = controller.get();
        assertEquals(30_000L, widget.getPlayer().getCurrentPosition());
        long now = SystemClock.uptimeMillis();
        // Down at (100, 100), then move to (160, 140), gives a delta of (60, 40); the asserted x
        // and y equal that delta, so the window starts at (0, 0).
        widget.widgetView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        widget.widgetView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 160, 140, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) widget.widgetView.getLayoutParams();
        assertEquals(60, params.x);
        assertEquals(40, params.y);

        widget.widgetView.findViewById(R.id.widget_expand).performClick();
        Intent reopen = Started.next(player);
        assertEquals(JWVideoPlayer.class.getName(), reopen.getComponent().getClassName());
        // The position goes back as an int extra "pos", 30 000 ms here.
        assertEquals(30_000, reopen.getIntExtra("pos", 0));
        assertTrue(shadowOf(widget).isStoppedBySelf());
    }
}
