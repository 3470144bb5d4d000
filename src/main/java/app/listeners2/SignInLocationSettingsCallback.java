/*
 * Opens the system location settings when the user confirms the dialog on the sign-in screen. It
 * shares activity.lastTime with SignInDialogCallback, so a cancel less than one second before a
 * confirm makes the confirm do nothing.
 */
package app.listeners2;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;

import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Utils.DialogUtils;

public class SignInLocationSettingsCallback
    implements DialogUtils.ConfirmListener {
  public final SignInActivity activity;

  public SignInLocationSettingsCallback(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    long time = SystemClock.elapsedRealtime();
    long lastTime = activity.lastTime;
    // Ignore repeated taps within one second
    if (time - lastTime < 1000L) {
      return;
    }

    activity.lastTime = SystemClock.elapsedRealtime();
    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
