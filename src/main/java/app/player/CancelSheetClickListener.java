/*
 * Closes the settings bottom sheet when its cancel button is clicked. Only the sheet is kept; the
 * player argument is not stored.
 */
package app.player;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.JWextractor.JWVideoPlayer;

/**
 * Cancel button inside the settings sheet: closes the sheet.
 */
public class CancelSheetClickListener
        implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public CancelSheetClickListener(JWVideoPlayer player, BottomSheetDialog BottomSheetDialog) {
        this.sheet = BottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.cancel();
        this.sheet.dismiss();
    }
}
