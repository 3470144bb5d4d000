/*
 * Walks the offline profile from the dashboard's profile tab into the edit screen. The stored
 * preferences and a profile-update.php reply fill the form, a changed email is posted as a
 * multipart update followed by a reload, and the password dialog posts change-password and shows a
 * toast. Every request goes to the same script, so each step tells them apart by the query in the
 * last body or by the order of the recorded requests.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theProfileTabEditsTheProfileAndChangesThePassword() throws Exception {
        // reg_no in the password body comes from reg_number, and the shown name comes from sname.
        for (String[] pref : new String[][]{{"batch_id", "5"}, {"reg_number", "R1"}, {"mobile", "9000000001"}, {"sname", "Asha"}}) {
            AppUtils.savePreference(app, pref[0], pref[1]);
        }
        // Serves every profile-update.php call in this test: the load, the update and the password
        // change all read it.
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"message\":\"Profile updated\",\"profile\":{\"sStatus\":\"active\",\"sImage\":\"\","
                + "\"guardianmobile\":\"9000000002\",\"email\":\"asha@mail.example\",\"bloodGroup\":\"B+\",\"address\":\"Jodhpur\"}}");
        DashboardActivityOffline dashboard = Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();
        dashboard.findViewById(R.id.profileLayout).performClick();
        dashboard.findViewById(R.id.buttonEditProfile).performClick();
        // The edit button starts ProfileEditActivity; the same intent then builds it.
        Intent edit = Started.next(dashboard);
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());

        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class, edit).setup().get();
        EditText email = activity.findViewById(R.id.editEmail);
        // The field fills only once the profile reply arrives.
        OfflineServer.await(() -> email.getText().length() > 0);
        assertEquals("asha@mail.example", email.getText().toString());
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.textViewProfileName)).getText().toString());

        AppServer.requests.clear();
        email.setText("asha.k@mail.example");
        activity.findViewById(R.id.updateProfile).performClick();
        // Request 0 is the update and request 1 the reload its reply triggers.
        OfflineServer.await(() -> AppServer.requests.size() == 2);
        String update = AppServer.requests.get(0);
        // The update is multipart, so fields appear as name="..." parts rather than a query
        // string; the body itself is the failure message.
        assertTrue(update, update.contains("name=\"email\"") && update.contains("asha.k@mail.example") && update.contains("name=\"guardianmobile\""));
        // The update's reply reloads the profile; its answer lands before the test goes on.
        OfflineServer.await(() -> email.getText().toString().equals("asha@mail.example"));

        // Opens a dialog; getLatestDialog picks it up so its fields can be filled.
        activity.findViewById(R.id.editPassword).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.editPasswordChange)).setText("secret1");
        ((EditText) password.findViewById(R.id.editConfirmPassword)).setText("secret1");
        // Taken before the click, so the wait below detects a new toast rather than an earlier
        // one.
        int toasts = ShadowToast.shownToastCount();
        password.findViewById(R.id.updatePassword).performClick();
        OfflineServer.await(() -> OfflineServer.sent("profile-update.php").startsWith("query=change-password"));
        // The body carries reg_no and the new password.
        assertEquals("query=change-password&reg_no=R1&password=secret1", OfflineServer.sent("profile-update.php"));
        OfflineServer.await(() -> ShadowToast.shownToastCount() > toasts);
    }
}
