/*
 * Seeds a signed-in session in three places: a saved user with id 7 plus jwt J7 in PrefsManager,
 * MakeMyExam.userId, and an APITABLE row for user 7 with code ut_009 in UtkashRoom. It then taps
 * transferLogoutTV on CourseTransferActivity. The test checks that each of the three is cleared,
 * that the screen is finishing, and that LoginWithOtp was started. It uses no server and does not
 * extend LoginTestBase.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elranex.android.CourseTransfer.CourseTransferActivity;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.table.APITABLE;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void logoutForgetsTheSessionAndReturnsToLogin() {
        Data user = new Data();
        user.setId("7");
        PrefsManager.getInstance().saveUser(user);
        PrefsManager.getInstance().putString("jwt", "J7");
        MakeMyExam.userId = "7";
        APITABLE row = new APITABLE();
        row.setApicode("ut_009");
        row.setUser_id("7");
        CourseTransferActivity screen = Robolectric.buildActivity(CourseTransferActivity.class).setup().get();
        // The row is inserted after the activity is built because UtkashRoom.getInstance takes a
        // context, and the activity supplies it.
        UtkashRoom.getInstance(screen).apiTableDao().insert(row);

        screen.findViewById(R.id.transferLogoutTV).performClick();

        assertNull(PrefsManager.getInstance().getUser());
        // After logout jwt and userId read as empty strings, not null, while getUser returns null.
        assertEquals("", PrefsManager.getInstance().getString("jwt"));
        assertEquals("", MakeMyExam.userId);
        assertFalse(UtkashRoom.getInstance(screen).apiTableDao().exists("7", "ut_009"));
        assertTrue(screen.isFinishing());
        assertEquals(LoginWithOtp.class.getName(), Started.next(screen).getComponent().getClassName());
    }
}
