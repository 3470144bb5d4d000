/*
 * Cancel callback that does nothing; the settings activity passed in is not kept, so cancelling
 * triggers no further action here.
 */
package app.home.callbacks;

import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.home.Activity.SettingsActivity;

public class SettingsEmptyDialogCallback implements DialogUtils.CancelListener {
    public SettingsEmptyDialogCallback(SettingsActivity activity) { }

    @Override
    public void onCancel() { }
}
