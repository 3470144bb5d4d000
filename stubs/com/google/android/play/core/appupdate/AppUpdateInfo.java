// Stands in for Play Core's AppUpdateInfo: UPDATE_NOT_AVAILABLE (1), install status UNKNOWN (0).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public int installStatus() {
        return 0;
    }

    // The pending intent that starts an update of the given options; none without an update.
    public PendingIntent b(AppUpdateOptions options) {
        return null;
    }
}
