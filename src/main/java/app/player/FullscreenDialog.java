/*
 * Dialog for the video player that, on back press, first asks the player to close fullscreen if
 * its isFullscreen flag is set. It then lets the default Dialog back handling run.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;

import com.elranex.android.JWextractor.JWVideoPlayer;

/**
 * Dialog that leaves fullscreen mode on back press.
 */
public class FullscreenDialog
        extends Dialog {
    public final JWVideoPlayer player;

    /**
     * n is passed straight to Dialog as its theme resource id.
     */
    public FullscreenDialog(JWVideoPlayer player, Context context, int n) {
        super(context, n);
        this.player = player;
    }

    @Override
    public void onBackPressed() {
        if (this.player.isFullscreen) {
            this.player.closeFullscreenDialog();
        }
        super.onBackPressed();
    }
}
