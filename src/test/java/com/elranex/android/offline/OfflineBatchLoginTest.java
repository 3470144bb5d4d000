/*
 * Follows the offline-batch entry on the home screen through registered-student.php. A number with
 * batches is logged in, its batch list kept and the first batch stored before the dashboard opens;
 * a number the server refuses goes to the admission web page instead.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elranex.android.R;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.Started;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class OfflineBatchLoginTest {

    @Test
    public void theHomeEntryLogsTheNumberIntoItsBatchesOrOpensTheAdmissionPage() throws Exception {
        // Two batches for the same mobile; the first one's name is the one stored.
        OfflineServer.reply("registered-student.php", "{\"status\":true,\"message\":\"ok\",\"otp\":\"1234\",\"user_type\":\"Student\",\"data\":["
                + "{\"batch_id\":\"5\",\"batch_name\":\"NEET Morning\",\"sname\":\"Asha\",\"reg_number\":\"R1\",\"mobile\":\"9000000042\"},"
                + "{\"batch_id\":\"6\",\"batch_name\":\"NEET Evening\",\"sname\":\"Asha\",\"reg_number\":\"R2\",\"mobile\":\"9000000042\"}],"
                + "\"contact_us\":[{\"name\":\"Office\",\"url\":\"https://support.example\"}]}");
        // The mobile posted in the login body comes from this saved user.
        PrefsManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"42\",\"mobile\":\"9000000042\",\"preferences\":[]}", Data.class));
        // Running onCreate again after reply has set app.api.url lets the application start up
        // with this server's address.
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.offlineBatchTV).performClick();
        // studentDetailsList stays null until the login reply has been handled.
        OfflineServer.await(() -> home.studentDetailsList != null);
        assertEquals("mobile=9000000042&query=student_login&user_type=Student&is_whatsapp=0", OfflineServer.sent("registered-student.php"));
        assertEquals(2, home.studentDetailsList.size());
        // The first batch's name is stored as a preference.
        assertEquals("NEET Morning", AppUtils.getPreference(home, "batch_name"));
        assertEquals(DashboardActivityOffline.class.getName(), nextStarted(home));

        // a number without an offline batch: the admission page
        OfflineServer.reply("registered-student.php", "{\"status\":false,\"message\":\"not registered\"}");
        home.findViewById(R.id.offlineBatchTV).performClick();
        // A one-slot array, since the lambda can only capture an effectively final variable yet
        // must keep the intent it finds.
        Intent[] admission = new Intent[1];
        OfflineServer.await(() -> (admission[0] = Started.next(home)) != null);
        assertEquals(WebViewActivty.class.getName(), admission[0].getComponent().getClassName());
        // The web page is told which kind of page to show through the type extra.
        assertEquals("OFFLINE BATCH", admission[0].getStringExtra("type"));
    }

    private static String nextStarted(HomeActivity home) {
        Intent next = Started.next(home);
        // Null when nothing was started, rather than failing on getComponent.
        return next == null ? null : next.getComponent().getClassName();
    }
}
