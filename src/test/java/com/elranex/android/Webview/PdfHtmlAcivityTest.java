/*
 * Starts the HTML viewer activity on a page that cannot load, then checks that the loading dialog
 * closes after the load fails. The dialog is a static field on the activity.
 */
package com.elranex.android.Webview;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdfHtmlAcivityTest {
    @Test
    public void aPageThatCannotBeReachedClosesTheLoader() throws Exception {
        // Port 1 on the loopback address gives a URL whose load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfHtmlAcivity.class)
                .putExtra("url", "http://127.0.0.1:1/notes.html");
        Robolectric.buildActivity(PdfHtmlAcivity.class, intent).setup();
        // Polls up to 250 times, 20 ms apart, which is about five seconds. Each round drains the
        // main looper so the failure callback can run, and the loop stops early once the dialog is
        // gone.
        for (int i = 0; i < 250 && PdfHtmlAcivity.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(PdfHtmlAcivity.loadingDialog.isShowing());
    }
}
