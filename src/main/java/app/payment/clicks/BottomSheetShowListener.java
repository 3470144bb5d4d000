/*
 * Expands a BottomSheetDialog as soon as it is shown. It finds the dialog's design_bottom_sheet
 * frame and sets the frame's BottomSheetBehavior state.
 */
package app.payment.clicks;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Callers can pass these shared instances to setOnShowListener without allocating. EXPANDED
     * runs the case 0 branch and EXPANDED_ALT runs the default branch.
     */
    public static final BottomSheetShowListener EXPANDED = new BottomSheetShowListener(0);
    public static final BottomSheetShowListener EXPANDED_ALT = new BottomSheetShowListener(1);
    public final int mode;

    public BottomSheetShowListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                // The cast requires the shown dialog to be a BottomSheetDialog, or it throws
                // ClassCastException. When the layout has no such frame, the lookup returns null
                // and the sheet is left untouched.
                FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
            default: {
                FrameLayout frameLayout2 = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (frameLayout2 != null) {
                    BottomSheetBehavior.from(frameLayout2).setState(3);
                }
                return;
            }
        }
    }
}
