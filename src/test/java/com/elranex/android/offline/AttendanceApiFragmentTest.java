/*
 * Checks that an attendance load whose reply is an HTML error page instead of JSON causes no harm
 * once its fragment is gone.
 */
package com.elranex.android.offline;

import androidx.fragment.app.FragmentActivity;

import com.elranex.android.offline.ui.attendance.AttendanceApiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendanceApiFragmentTest {
    @Test
    public void aFailedLoadAfterLeavingIsDropped() throws Exception {
        // The fragment sits in a bare FragmentActivity and is removed right after it is added, so
        // its load is still pending.
        OfflineServer.reply("attendance.php", "<html>Service Unavailable</html>");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AttendanceApiFragment fragment = new AttendanceApiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // The pending reply lands here on a removed fragment; the test passes as long as nothing
        // throws.
        OfflineServer.settle();
    }
}
