/*
 * Routes a dialog button press to one of two activities, held as a plain Object and chosen by the
 * kind given at construction.
 */
package app.player.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.qr_scan.activities.ScanQrCodeActivity;

import java.util.Objects;

/**
 * Dialog click listener shared by two activities; {@code kind} selects
 * which activity's action runs.
 */
public final class MultiDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiDialogClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // For kind 0 the target must be a DrmVideoPlayerActivity, or this cast throws
                // ClassCastException; the activity's static handler does the rest.
                DrmVideoPlayerActivity.onDialogClick((DrmVideoPlayerActivity) target, dialog, which);
                break;
            default:
                {
                    // Any other kind treats the target as the QR scanner screen: it fails fast on
                    // a null target, closes the dialog, then resumes the barcode view's scanning.
                    ScanQrCodeActivity activity = (ScanQrCodeActivity) target;
                    Objects.requireNonNull(activity);
                    dialog.dismiss();
                    activity.barcodeScannerView.barcodeView.resume();
                    break;
                }
        }
    }

}
