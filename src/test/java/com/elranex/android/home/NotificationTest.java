/*
 * Checks that home opens the notification screen, and that this screen lists one page of
 * notifications and marks them all read. The opening is checked through the started intent only.
 * The screen is then built separately with both replies already seeded, so its first load and the
 * later mark-all-read request both find an answer.
 */
package com.elranex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Notification.Notification;
import com.elranex.android.R;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends ServerTest {

    @Test
    public void homeOpensTheNotificationsWhichListAPageAndAreAllMarkedRead() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.notificationTV).performClick();
        // Only the target class of the started intent is checked here; the screen itself is built
        // below.
        assertEquals(Notification.class.getName(), Started.next(home).getComponent().getClassName());

        reply("notification/get_notifications", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"1\",\"title\":\"New batch\",\"message\":\"<b>IBPS PO</b> starts Monday\",\"created\":\"2 days ago\"},"
                + "{\"id\":\"2\",\"title\":\"Offer\",\"message\":\"20% off\",\"created\":\"1 day ago\"}]}");
        reply("notification/set_all_read", "{\"status\":\"true\",\"message\":\"All read\"}");
        Notification notifications = Robolectric.buildActivity(Notification.class).setup().get();
        RecyclerView list = notifications.findViewById(R.id.notification);
        await(() -> list.getChildCount() == 2);
        assertEquals("New batch", ((TextView) list.getChildAt(0).findViewById(R.id.textView_notification_fragment_title)).getText().toString());
        // The message arrives with b tags but is expected as plain text, so the row renders the
        // markup rather than showing it.
        assertEquals("IBPS PO starts Monday", ((TextView) list.getChildAt(0).findViewById(R.id.textView_notification_fragment_description)).getText().toString());
        // The first load asks for page 1.
        assertTrue(AppServer.lastBody("data_model/notification/get_notifications").contains("\"page\":\"1\""));

        notifications.findViewById(R.id.markAllReadTV).performClick();
        // The mark-all-read request is sent asynchronously, so the test waits until its body is
        // recorded. User id 42 is the user that ServerTest signs in.
        await(() -> AppServer.lastBody("data_model/notification/set_all_read") != null);
        assertTrue(AppServer.lastBody("data_model/notification/set_all_read").contains("\"user_id\":\"42\""));
    }
}
