/*
 * Opens the test screen on a stored test marked `timeBoundation` 1 with 10 minutes, then presses
 * submit twice. Cancelling the confirm alert closes it and clears the screen's `alertDialog`
 * field. Confirming only shows a toast that submission must wait for the time to end. Nothing is
 * posted to `save_test` and the screen stays open.
 */
package com.elranex.android.testmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SubmitConfirmTest extends LoginTestBase {
    @Test
    public void aTimeBoundTestIsNotSubmittedEarly() {
        // The test is read from the `test_series` preference. `timeBoundation` 1 is what blocks
        // the early submit checked below.
        PrefsManager.getInstance().putString("test_series", "{\"status\":\"true\",\"data\":{\"testBasic\":{\"id\":\"7\",\"timeInMins\":\"10\",\"timeBoundation\":\"1\"},"
                + "\"questions\":[{\"id\":\"q1\",\"question\":\"2+2?\",\"questionType\":\"SC\",\"option1\":\"4\",\"option2\":\"5\"},"
                + "{\"id\":\"q2\",\"question\":\"3+3?\",\"questionType\":\"SC\",\"option1\":\"6\",\"option2\":\"7\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestBaseActivity.class).putExtra("testseriesid", "7").putExtra("course_id", "11");
        TestBaseActivity activity = Robolectric.buildActivity(TestBaseActivity.class, intent).setup().get();

        activity.findViewById(R.id.actionButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(confirm.isShowing());
        // The negative button also sets the screen's dialog field back to null, not just hiding
        // the alert.
        assertNull(activity.alertDialog);

        activity.findViewById(R.id.actionButton).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("You Can submit only after test time is over", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        // A null body means `save_test` was never called during this test.
        assertNull(AppServer.lastBody("data_model/test/save_test"));
        assertFalse(activity.isFinishing());
    }
}
