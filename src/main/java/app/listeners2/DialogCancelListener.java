/*
 * Supplies one shared, stateless cancel listener that dismisses the dialog and then cancels it
 * when the dialog is cancelled.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.elranex.android.Login.Activity.LoginWithOtp;

public final class DialogCancelListener
    implements DialogInterface.OnCancelListener {

  public static final DialogCancelListener instance =
      new DialogCancelListener();

  @Override
  public final void onCancel(DialogInterface dialog) {
    int defaultCode = LoginWithOtp.defaultCode;
    dialog.dismiss();
    dialog.cancel();
  }
}
