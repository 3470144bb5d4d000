/*
 * Checks the version gate that runs when the OTP login screen starts. The version reply set before
 * launch decides whether a maintenance dialog or an update dialog appears. Each test opens the
 * screen through open, waits for that dialog, clicks its positive button and checks what follows:
 * either the screen finishes, or a view intent to the app's store page starts.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elranex.android.Utils.Helper;
import com.elranex.android.Started;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends LoginTestBase {
    private LoginWithOtp login;

    /** Opens login with the version reply given and waits for the dialog it leads to. */
    private AlertDialog open(String data) throws Exception {
        // The caller's fragment is spliced into the data object ahead of is_otp_login 1, so
        // callers pass comma-joined key/value pairs without braces.
        reply("version/get_version", "{\"status\":\"true\",\"data\":{" + data + ",\"is_otp_login\":\"1\"}}");
        login = Robolectric.buildActivity(LoginWithOtp.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void resetPrompt() {
        // The prompt flag is static and outlives the activity, so it is set back to 0 for the next
        // test.
        Helper.updatePromptFlag = "0";
    }

    @Test
    public void aMaintenanceWindowShowsTheMaintenanceDialogAndOkCloses() throws Exception {
        long now = System.currentTimeMillis();
        // break_from one minute before now and break_to one hour after put the current time inside
        // the maintenance window.
        AlertDialog dialog = open("\"version\":\"1\",\"min_version\":\"1\",\"force_update\":\"0\",\"break_from\":\"" + (now - 60_000)
                + "\",\"break_to\":\"" + (now + 3_600_000) + "\"");
        assertEquals("Under maintenance", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("The app is under maintenance from "));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void belowTheMinimumVersionTheUpdateIsForcedAndOpensTheStore() throws Exception {
        // force_update is 0 here, yet the negative button must be hidden, so min_version alone
        // forces the update.
        AlertDialog dialog = open("\"version\":\"5\",\"min_version\":\"3\",\"force_update\":\"0\",\"break_from\":\"0\",\"break_to\":\"0\"");
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Skips other started intents until the first ACTION_VIEW one, which carries the store
        // link.
        do {
            next = Started.next(login);
        } while (next != null && !Intent.ACTION_VIEW.equals(next.getAction()));
        assertEquals("market://details?id=com.elranex.android", next.getDataString());
    }
}
