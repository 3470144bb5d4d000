/*
 * Exercises DashboardActivityOffline with the preferences an offline sign-in leaves behind: two
 * batch entries in login_data, plus the current batch's own fields. It also queues replies for the
 * profile and notification requests. Each test builds a fresh activity through start(). It checks
 * what the screens show and the exact form bodies, read back with OfflineServer.sent, and uses
 * OfflineServer.await for replies that arrive later. The four tests cover the home tabs and Back,
 * switching batch from the dialog, a refresh that sends the token and offers an update, and
 * signing out an inactive student.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.offline.ui.home.HomeFragment;
import com.elranex.android.Started;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityOfflineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the offline login stores before it starts the dashboard (app/home/callbacks/OfflineLoginCallback). */
    @Before
    public void signIn() throws Exception {
        // login_data lists every batch the student can switch to; index 1, the JEE Evening entry
        // with R2 and RJ19PA2, is the one the switch test picks.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_data", "["
                + "{\"batch_id\":\"5\",\"batch_name\":\"NEET Morning\",\"sname\":\"Asha\",\"reg_number\":\"R1\",\"s_image\":\"\",\"mobile\":\"9000000001\",\"vehicles_no\":\"RJ19PA1\",\"course\":\"NEET\"},"
                + "{\"batch_id\":\"7\",\"batch_name\":\"JEE Evening\",\"sname\":\"Asha\",\"reg_number\":\"R2\",\"s_image\":\"\",\"mobile\":\"9000000001\",\"vehicles_no\":\"RJ19PA2\",\"course\":\"JEE\"}]").commit();
        // The current batch is the first entry; these values make up the form bodies asserted
        // below, such as reg_no=R1&batch_id=5.
        String[][] prefs = {{"batch_id", "5"}, {"batch_name", "NEET Morning"}, {"sname", "Asha"}, {"reg_number", "R1"},
                {"mobile", "9000000001"}, {"user_type", "Student"}, {"course", "NEET"}, {"FCM_TOKEN", "tok"}};
        for (String[] pref : prefs) AppUtils.savePreference(app, pref[0], pref[1]);
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"active\",\"sImage\":\"\"}}");
        OfflineServer.reply("notification.php", "{\"status\":true,\"message\":\"ok\",\"data\":[]}");
        // Clearing the shared request log keeps requests from earlier tests out of this test's
        // checks.
        AppServer.requests.clear();
    }

    private DashboardActivityOffline start() {
        return Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();
    }

    @Test
    public void opensHomeAndItsTabsAndBackReturnsHome() {
        DashboardActivityOffline activity = start();
        // The profile request goes out after start, so the test waits for it before checking its
        // body and the home texts.
        OfflineServer.await(() -> OfflineServer.sent("profile-update.php") != null);
        assertEquals("query=get-profile&reg_no=R1&batch_id=5", OfflineServer.sent("profile-update.php"));
        // studentName and batchName are static on HomeFragment, so they hold the views of the home
        // screen built last.
        assertEquals("Registration Number: R1", HomeFragment.studentName.getText().toString());
        assertEquals("NEET Morning", HomeFragment.batchName.getText().toString());

        activity.findViewById(R.id.profileLayout).performClick();
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.textViewName)).getText().toString());

        activity.findViewById(R.id.notificationLayout).performClick();
        // The notification screen hides the toolbar; the Back below must show it again.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        OfflineServer.await(() -> OfflineServer.sent("notification.php") != null);

        // Back leaves the notification screen, and the dashboard then clears the profile under it
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(activity.findViewById(R.id.timeTableLayout).isShown());
        // A second Back, now from home, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingBatchStoresTheChosenEntry() {
        DashboardActivityOffline activity = start();
        activity.findViewById(R.id.textViewSwitch).performClick();
        // The first dialog is kept as choose, because opening the course spinner makes the batch
        // list the latest dialog.
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.spinnerTextViewChooseCourse).performClick();
        // findList searches the list popup's view tree; clicking item 1 picks the second
        // login_data entry.
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(list).performItemClick(1);
        choose.findViewById(R.id.buttonChooseCourseApply).performClick();

        // Applying copies the chosen entry's batch_id, reg_number and vehicles_no into the
        // preferences and updates the home batch name; afterwards a dialog with okBtn is showing.
        assertEquals("7", AppUtils.getPreference(app, "batch_id"));
        assertEquals("R2", AppUtils.getPreference(app, "reg_number"));
        assertEquals("RJ19PA2", AppUtils.getPreference(app, "vehicles_no"));
        assertEquals("JEE Evening", HomeFragment.batchName.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).isShown());
    }

    @Test
    public void refreshSendsTheTokenAndOffersANewerVersion() throws Exception {
        // The reply's version, 100000, is above the app's own, so the refresh must offer an
        // update.
        OfflineServer.reply("send_fcmtoken.php", "{\"status\":true,\"message\":\"ok\",\"vehicles_no\":\"RJ19PA9\",\"version\":100000,"
                + "\"updateurl\":\"https://store.example/app\",\"student_validity\":true,\"chat_with_us\":false,\"user_type\":\"Student\"}");
        DashboardActivityOffline activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        // Polls until the latest dialog has the update button.
        OfflineServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_update_btn) != null);

        // The token request sends mobile, registration number, batch, the stored FCM token and the
        // user type, in this order.
        assertEquals("query=fcm_token&mobile=9000000001&registration_no=R1&batch_id=5&token=tok&user_type=Student", OfflineServer.sent("send_fcmtoken.php"));
        assertEquals("RJ19PA9", AppUtils.getPreference(app, "vehicles_no"));
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_update_btn).performClick();
        // Tapping update starts an activity whose data is the reply's updateurl.
        assertEquals("https://store.example/app", Started.next(activity).getDataString());

        // a reply without a vehicle number clears the stored one
        OfflineServer.reply("send_fcmtoken.php", "{\"status\":true,\"message\":\"ok\",\"version\":0,\"student_validity\":true,\"chat_with_us\":false,\"user_type\":\"Student\"}");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        // The stored value is cleared when the reply is handled, so the test waits for it to be
        // empty first.
        OfflineServer.await(() -> AppUtils.getPreference(app, "vehicles_no").isEmpty());
        assertEquals("", AppUtils.getPreference(app, "vehicles_no"));
    }

    @Test
    public void anInactiveStudentIsSignedOut() throws Exception {
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"inactive\",\"sImage\":\"\"}}");
        DashboardActivityOffline activity = start();
        // An inactive sStatus in the profile reply must finish the dashboard; the test waits until
        // it is finishing.
        OfflineServer.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
