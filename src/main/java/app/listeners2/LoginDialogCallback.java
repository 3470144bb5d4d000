/*
 * Handles a dialog cancel on the OTP login screen by refreshing activity.startTime, unless less
 * than one second has passed since it was last set.
 */
package app.listeners2;

import android.os.SystemClock;

import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Utils.DialogUtils;

public class LoginDialogCallback
    implements DialogUtils.CancelListener {
  public final LoginWithOtp activity;

  public LoginDialogCallback(LoginWithOtp activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    long time = SystemClock.elapsedRealtime();
    long startTime = activity.startTime;
    // For example, startTime 5000 and now 5600 returns early.
    if (time - startTime < 1000L) {
      return;
    }

    activity.startTime = SystemClock.elapsedRealtime();
  }
}
