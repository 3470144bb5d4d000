/*
 * Exercises the offline dashboard's notification list end to end against replies served for
 * notification.php. openList stores the batch, registration number and mobile preferences,
 * installs a first page and opens the list. The first test then marks everything read, pages on by
 * dragging, deletes a row by swiping and opens a detail screen; the second checks that a page
 * whose reply cannot be read is asked for again. drag builds the down, move and up touch events
 * that both gestures use.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listCountsUnreadMarksAllReadAndOpensADetailThatMarksItRead() throws Exception {
        DashboardActivityOffline activity = openList(
                "{\"id\":\"31\",\"title\":\"Test on Sunday\",\"description\":\"Physics, 9 am\",\"date\":\"2024-04-05\",\"image\":\"\",\"read\":0},"
                + "{\"id\":\"30\",\"title\":\"Fee receipt\",\"description\":\"Received\",\"date\":\"2024-04-01\",\"image\":\"\",\"read\":1}");
        ViewGroup list = activity.findViewById(R.id.recyclerView_notification_fragment);
        // The list fills asynchronously; two children means both rows of the first page are bound.
        OfflineServer.await(() -> list.getChildCount() == 2);
        // Page numbering starts at 0, and reg_no carries the reg_number preference.
        assertEquals("query=notification&mobile=9000000001&batch_id=5&page=0&reg_no=R1", OfflineServer.sent("notification.php"));
        // Only row 31 has read 0, so the badge shows 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.notificationCount)).getText().toString());

        // mark all read, then the list is asked for again
        AppServer.requests.clear();
        activity.findViewById(R.id.textViewAllRead).performClick();
        // Two requests: the read call, then the reload of page 0.
        OfflineServer.await(() -> AppServer.requests.size() == 2);
        // Marking all read sends an empty notification_id.
        assertEquals(OfflineServer.DIR + "notification.php query=notification-read&notification_id=&reg_no=R1&batch_id=5", AppServer.requests.get(0));
        assertEquals(OfflineServer.DIR + "notification.php query=notification&mobile=9000000001&batch_id=5&page=0&reg_no=R1", AppServer.requests.get(1));
        // Lets the reload be answered before the reply below replaces the page it would read.
        OfflineServer.settle();

        // dragging the list asks for the next page; there is none
        OfflineServer.reply("notification.php", "{\"status\":false,\"message\":\"No more notifications\"}");
        // An upward drag from y 150 to y 20, which scrolls to the end and asks for page 1.
        drag(list, 0, 150, 0, 20);
        OfflineServer.await(() -> OfflineServer.sent("notification.php").contains("page=1"));
        assertEquals("query=notification&mobile=9000000001&batch_id=5&page=1&reg_no=R1", OfflineServer.sent("notification.php"));
        OfflineServer.settle();

        // a row swiped left is deleted
        OfflineServer.reply("notification.php", "{\"status\":true,\"message\":\"Deleted\"}");
        // A leftward drag from x 300 to x 20 along the top row, 280 pixels, swipes the first row,
        // id 31.
        drag(list, 300, 10, 20, 10);
        OfflineServer.await(() -> OfflineServer.sent("notification.php").startsWith("query=notification-delete"));
        assertEquals("query=notification-delete&notification_id=31&reg_no=R1&batch_id=5", OfflineServer.sent("notification.php"));
        // Only the row with id 30 remains after the delete.
        OfflineServer.await(() -> list.getChildCount() == 1);
        assertEquals("Fee receipt", ((TextView) list.getChildAt(0).findViewById(R.id.textView_notification_fragment_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.constraintLayoutNotificationRoot).performClick();
        // Started.next gives the intent the click started, which then builds the detail screen.
        Intent detail = Started.next(activity);
        assertEquals(NotificationDetailsActivity.class.getName(), detail.getComponent().getClassName());
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, detail).setup().get();
        assertEquals("Received", ((TextView) details.findViewById(R.id.textView_description_notification_fragment_details_activity)).getText().toString());
        // Opening the detail marks that row read, with its own id.
        OfflineServer.await(() -> OfflineServer.sent("notification.php").contains("notification_id=30"));
        assertEquals("query=notification-read&notification_id=30&reg_no=R1&batch_id=5", OfflineServer.sent("notification.php"));
    }

    @Test
    public void aPageThatFailsIsAskedForAgainOnTheNextDrag() throws Exception {
        DashboardActivityOffline activity = openList(
                "{\"id\":\"31\",\"title\":\"Test on Sunday\",\"description\":\"Physics, 9 am\",\"date\":\"2024-04-05\",\"image\":\"\",\"read\":0}");
        ViewGroup list = activity.findViewById(R.id.recyclerView_notification_fragment);
        OfflineServer.await(() -> list.getChildCount() == 1);

        // the next page comes back unreadable
        OfflineServer.reply("notification.php", "Service Unavailable");
        drag(list, 0, 150, 0, 20);
        OfflineServer.await(() -> OfflineServer.sent("notification.php").contains("page=1"));
        OfflineServer.settle();

        // Cleared so the check below sees only the retry.
        AppServer.requests.clear();
        OfflineServer.reply("notification.php", "{\"status\":false,\"message\":\"No more notifications\"}");
        drag(list, 0, 150, 0, 20);
        OfflineServer.await(() -> OfflineServer.sent("notification.php") != null);
        // Still page=1: the failed page did not move the page counter on.
        assertEquals("query=notification&mobile=9000000001&batch_id=5&page=1&reg_no=R1", OfflineServer.sent("notification.php"));
    }

    /** Signs in to batch 5 and opens the notification list, whose first page holds the given rows. */
    private DashboardActivityOffline openList(String rows) throws Exception {
        // reg_no and batch_id in every expected body come from these preferences.
        for (String[] pref : new String[][]{{"batch_id", "5"}, {"reg_number", "R1"}, {"mobile", "9000000001"}}) {
            AppUtils.savePreference(app, pref[0], pref[1]);
        }
        // A profile reply is in place before the dashboard opens; only its sStatus field is given.
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"active\"}}");
        OfflineServer.reply("notification.php", "{\"status\":true,\"message\":\"ok\",\"data\":["
                + rows + "]}");
        DashboardActivityOffline activity = Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();
        // Clicking the notification tab shows the list whose first page is served above.
        activity.findViewById(R.id.notificationLayout).performClick();
        return activity;
    }

    private static void drag(ViewGroup list, float fromX, float fromY, float toX, float toY) {
        // One down time is shared by all three events; the move and up follow 50 and 100 ms later.
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
