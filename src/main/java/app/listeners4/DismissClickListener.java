/*
 * Shared stateless dialog listener that dismisses whatever dialog it receives, whichever button
 * was pressed; reuse the single instance instead of creating new ones.
 */
package app.listeners4;

import android.content.DialogInterface;

import com.elranex.android.Download.DownloadActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DownloadActivity.DEFAULT_CODE;
        dialogInterface.dismiss();
    }
}
