/*
 * Click listener that dismisses its dialog and then calls the listener's onCancel, in that order,
 * so the caller's action runs once the dialog is gone.
 */
package com.elranex.android.Utils;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog and goes on with the caller's action. */
public class DialogContinueListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogUtils.CancelListener listener;

    public DialogContinueListener(Dialog dialog, DialogUtils.CancelListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // listener must be non-null, since it is called on every click.
        listener.onCancel();
    }
}
