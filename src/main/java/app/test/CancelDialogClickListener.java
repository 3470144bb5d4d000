/*
 * Dialog button handler that cancels its dialog; the adapter passed in is not stored.
 */
package app.test;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(LiveTestAdapter owner) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
