/*
 * Checks where PermissionSettingActivity sends the user once permissions are granted, depending on
 * the is_otp_login preference. nextScreen opens LoginWithOtp and reports request code 2 as denied
 * for READ_MEDIA_IMAGES. It skips started intents until the one aimed at
 * PermissionSettingActivity, grants the three permissions, opens that screen with the intent, and
 * returns the class it starts. With "0" the expected class is SignInActivity; with "1" it is
 * LoginWithOtp.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsManager;
import com.elranex.android.Started;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingActivityTest {
    /** The login screen sends a user who refused the media permissions here. */
    private String nextScreen(String isOtpLogin) {
        PrefsManager.getInstance().putString("is_otp_login", isOtpLogin);
        LoginWithOtp login = Robolectric.buildActivity(LoginWithOtp.class).setup().get();
        // A grant result of -1 is PackageManager.PERMISSION_DENIED.
        login.onRequestPermissionsResult(2, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{-1});
        Intent gate = Started.next(login);
        while (gate != null && !gate.getComponent().getClassName().equals(PermissionSettingActivity.class.getName())) {
            gate = Started.next(login);
        }
        // Permissions are granted before the settings screen is built, so it sees them granted at
        // startup and moves on at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        PermissionSettingActivity screen = Robolectric.buildActivity(PermissionSettingActivity.class, gate).setup().get();
        return Started.next(screen).getComponent().getClassName();
    }

    @Test
    public void oncePermittedPasswordLoginOpensWhenOtpLoginIsOff() {
        assertEquals(SignInActivity.class.getName(), nextScreen("0"));
    }

    @Test
    public void oncePermittedOtpLoginOpensOtherwise() {
        assertEquals(LoginWithOtp.class.getName(), nextScreen("1"));
    }
}
