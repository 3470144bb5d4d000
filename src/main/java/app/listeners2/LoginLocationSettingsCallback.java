/*
 * Opens the system location settings when the user confirms the dialog on the OTP login screen. It
 * shares activity.startTime with LoginDialogCallback, so a cancel less than one second before a
 * confirm makes the confirm do nothing.
 */
package app.listeners2;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;

import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Utils.DialogUtils;

public class LoginLocationSettingsCallback
    implements DialogUtils.ConfirmListener {
  public final LoginWithOtp activity;

  public LoginLocationSettingsCallback(LoginWithOtp activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    long time = SystemClock.elapsedRealtime();
    long startTime = activity.startTime;
    // Ignore repeated taps within one second
    if (time - startTime < 1000L) {
      return;
    }

    activity.startTime = SystemClock.elapsedRealtime();
    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
