/*
 * Watches install-state updates and calls the home activity's onUpdateDownloaded when the reported
 * status equals 11; every other status is ignored.
 */
package app.home.callbacks;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.elranex.android.home.Activity.HomeActivity;

public final class InstallStateListener implements com.google.android.play.core.listener.StateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object installState) {
        // The untyped update is cast to InstallState; any other type throws ClassCastException.
        final InstallState state = (InstallState) installState;
        Activity instance = HomeActivity.activityInstance;

        // download complete
        if (state.installStatus() == 11) {
            activity.onUpdateDownloaded();
        }
    }
}
