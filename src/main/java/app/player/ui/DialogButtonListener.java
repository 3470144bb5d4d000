/*
 * Supplies ready-made dialog button listeners that differ only in an integer mode chosen at
 * construction, and onClick switches on that mode on every press. Modes 0, 1 and 2, and any
 * unlisted value, close the dialog. Mode 3 instead hands the dialog and the pressed button to
 * FeedsActivity.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.elranex.android.feeds.activity.FeedsActivity;

/**
 * Shared dialog button listeners; every mode dismisses the dialog except
 * mode 3, which delegates to {@link FeedsActivity}.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public static final DialogButtonListener DISMISS_ONE;
    public static final DialogButtonListener DISMISS_TWO;
    public static final DialogButtonListener DISMISS_THREE;
    public static final DialogButtonListener DISMISS_FIVE;
    public static final DialogButtonListener OPEN_FEEDS;

    static {
        DISMISS_ONE = new DialogButtonListener(0);
        DISMISS_TWO = new DialogButtonListener(1);
        DISMISS_THREE = new DialogButtonListener(2);
        // OPEN_FEEDS gets mode 3, the one mode that does not dismiss here; DISMISS_FIVE below gets
        // mode 4 and so reaches the default branch.
        OPEN_FEEDS = new DialogButtonListener(3);
        DISMISS_FIVE = new DialogButtonListener(4);
    }

    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                FeedsActivity.onFeedsDialogClick(dialog, which);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

}
