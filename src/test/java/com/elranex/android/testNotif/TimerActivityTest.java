/*
 * Checks that the two timer screens put a countdown into a notification, advancing the main
 * looper's clock instead of waiting. The first screen updates the custom view of notification 1 on
 * `sale_channel_id`. `timerText` reads it by applying that view into a throwaway `FrameLayout`.
 * The second screen posts nothing until its start button is pressed, then counts down from 60
 * seconds and removes the notification once the time is up.
 */
package com.elranex.android.testNotif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elranex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Both timer screens count down in a notification. */
@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager keeps posted notifications by id, which is how every
     * check reads them.
     */
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void timer1ShowsTheTimeLeftInItsNotification() {
        Robolectric.buildActivity(Timer1Activity.class).setup();
        // After 65.5 s the display reads 08:54.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65_500));
        assertEquals("Time Left: 08:54", timerText(1));
        // Another nine minutes is more than the 8:54 left, so the display stops at 00:00 rather
        // than going below zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals("Time Left: 00:00", timerText(1));
    }

    @Test
    public void startButtonCountsDownSixtySecondsThenClearsTheNotification() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertNull(shadowOf(manager).getNotification(activity.notificationId));
        activity.findViewById(R.id.start_button).performClick();
        // The first text, 60 seconds, is posted at once by the click, before any time passes.
        assertEquals("Time remaining: 60 seconds", text(activity.notificationId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("Time remaining: 40 seconds", text(activity.notificationId));
        // the custom view that the notification shows carries the same text
        assertEquals("Time remaining: 40 seconds", ((TextView) shadowOf(manager).getNotification(activity.notificationId).contentView
                .apply(context, new FrameLayout(context)).findViewById(R.id.notification_timer)).getText().toString());
        assertEquals("CountdownNotificationChannel", shadowOf(manager).getNotification(activity.notificationId).getChannelId());
        // 20 s plus 41 s is 61 s, one past the 60-second count, so by then the notification has
        // been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertNull(shadowOf(manager).getNotification(activity.notificationId));
    }

    private String timerText(int id) {
        Notification notification = shadowOf(manager).getNotification(id);
        // Every read also checks the channel, so a notification posted on another channel fails
        // here.
        assertEquals("sale_channel_id", notification.getChannelId());
        return ((TextView) notification.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.notification_timer)).getText().toString();
    }

    private String text(int id) {
        // Reads the plain text extra, not the custom view.
        return shadowOf(manager).getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
