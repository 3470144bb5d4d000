/*
 * Dialog click listener shared through three static instances. DISMISS and DISMISS_DEFAULT dismiss
 * the dialog, and CANCEL cancels it.
 */
package app.ui.actions2;

import android.content.DialogInterface;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.Player.DrmVideoPlayerActivity;

public final class DrmDismissListener implements DialogInterface.OnClickListener {
    public static final DrmDismissListener CANCEL = new DrmDismissListener(1);
    public static final DrmDismissListener DISMISS = new DrmDismissListener(0);
    public static final DrmDismissListener DISMISS_DEFAULT = new DrmDismissListener(2);
    /**
     * Kind 1 cancels; 0 and any other value dismiss.
     */
    public final int kind;

    public DrmDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1: {
                DefaultBandwidthMeter bandwidthMeter = DrmVideoPlayerActivity.bandwidthMeter;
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
