/*
 * On confirmation, restarts the app through Helper.restartApp, passing the settings activity
 * captured at construction.
 */
package app.home.callbacks;

import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.SettingsActivity;

public class SettingsRestartListener implements DialogUtils.ConfirmListener {
    public final SettingsActivity activity;

    public SettingsRestartListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() { Helper.restartApp(activity); }
}
