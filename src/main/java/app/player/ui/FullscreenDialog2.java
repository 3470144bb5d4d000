/*
 * Fullscreen player dialog that, on a back press while the player's isFullscreen flag is set,
 * first lets the player close fullscreen and then runs the normal dialog back handling.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;

import com.elranex.android.Player.CustomMediaPlayer;

public class FullscreenDialog2 extends Dialog {

    public final CustomMediaPlayer player;

    public FullscreenDialog2(CustomMediaPlayer player, Context ctx, int themeId) {
        super(ctx, themeId);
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
