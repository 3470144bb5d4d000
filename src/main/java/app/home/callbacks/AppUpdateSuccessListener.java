/*
 * Reacts to a successful app-update info lookup: when the reported availability equals 2 and the
 * options check on the info returns a value, it asks the home activity's update manager to start
 * the update flow. It passes the activity and its updateRequestCode, so the flow's outcome is
 * reported back to that activity under that code.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.elranex.android.home.Activity.HomeActivity;

public class AppUpdateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {

    /**
     * Kept so the flow can use this activity's appUpdateManager and updateRequestCode.
     */
    public final HomeActivity activity;

    public AppUpdateSuccessListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Starts a flexible update when one is available
    @Override
    public void onSuccess(Object result) {
        final AppUpdateInfo updateInfo = (AppUpdateInfo) result;

        if (updateInfo.updateAvailability() == 2) {
            Activity instance = HomeActivity.activityInstance;
            if (updateInfo.b(AppUpdateOptions.defaultOptions(0)) != null) { // flexible update available
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, activity, activity.updateRequestCode);
                } catch (IntentSender.SendIntentException  exception) { }
            }
        }
    }

}
