/*
 * Dialog used for the DRM player's full-screen mode. On a back press it first closes full screen
 * on the activity, if the activity is in full screen, and then runs the normal back handling,
 * which cancels a cancelable dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.elranex.android.Player.DrmVideoPlayerActivity;

public class FullscreenDialog extends Dialog {
    public final DrmVideoPlayerActivity activity;

    public FullscreenDialog(final DrmVideoPlayerActivity activity, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        if (activity.isFullscreen)
            activity.closeFullscreenDialog();
        super.onBackPressed();
    }
}
