/*
 * Dialog click listener shared through three static instances. DISMISS and DISMISS_DEFAULT dismiss
 * the dialog, and CANCEL cancels it.
 */
package app.ui.actions2;

import android.content.DialogInterface;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.Download.AudioPlayerActivty;

public final class DismissOrCancelListener implements DialogInterface.OnClickListener {
    public static final DismissOrCancelListener CANCEL = new DismissOrCancelListener(1);
    public static final DismissOrCancelListener DISMISS = new DismissOrCancelListener(0);
    public static final DismissOrCancelListener DISMISS_DEFAULT = new DismissOrCancelListener(2);
    /**
     * Kind 1 cancels; 0 and any other value dismiss.
     */
    public final int kind;

    public DismissOrCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1: {
                DefaultBandwidthMeter bandwidthMeter = AudioPlayerActivty.bandwidthMeter;
                // cancel() differs from dismiss() in that it also fires the dialog's
                // OnCancelListener before closing.
                dialogInterface.cancel();
                return;
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
