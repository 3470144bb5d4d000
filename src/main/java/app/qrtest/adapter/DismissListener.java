/*
 * Stateless dialog button handler, shared through INSTANCE, whose only effect is to dismiss the
 * dialog it was clicked in.
 */
package app.qrtest.adapter;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        dialogInterface.dismiss();
    }

}
