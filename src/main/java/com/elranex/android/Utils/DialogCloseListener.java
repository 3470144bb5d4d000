/*
 * Click listener bound to one dialog at construction; a click on the view it is set on dismisses
 * that dialog.
 */
package com.elranex.android.Utils;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog. */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
