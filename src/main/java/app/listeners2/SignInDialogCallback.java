/*
 * Handles a dialog cancel on the sign-in screen by refreshing activity.lastTime, but only when at
 * least one second has passed since it was last set.
 */
package app.listeners2;

import android.os.SystemClock;

import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Utils.DialogUtils;

public class SignInDialogCallback
    implements DialogUtils.CancelListener {
  public final SignInActivity activity;

  public SignInDialogCallback(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    long time = SystemClock.elapsedRealtime();
    long lastTime = activity.lastTime;
    if (time - lastTime < 1000L) {
      return;
    }
    activity.lastTime = SystemClock.elapsedRealtime();
  }
}
