/*
 * Toggles fullscreen from the video player's fullscreen button. Entering swaps the button icon to
 * the exit drawable, sets the player's isFullscreen flag and may request an orientation. Leaving
 * is handed to the player's closeFullscreenDialog.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.R;
import compat.ThemeResources;

/**
 * Fullscreen toggle click handler.
 */
public class FullscreenClickListener
        implements View.OnClickListener {
    public final JWVideoPlayer player;

    public FullscreenClickListener(JWVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // Only this enter path sets isFullscreen here. When the flag is already true, the click
        // goes to closeFullscreenDialog instead.
        if (!this.player.isFullscreen) {
            Object lock = ThemeResources.lock;
            this.player.fullscreenButton.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(this.player, R.drawable.fullscreenexit));
            this.player.isFullscreen = true;
            // Mode 1 requests landscape, and mode 2 requests portrait. Any other mode only swaps
            // the icon and sets the flag.
            if (JWVideoPlayer.orientationMode == 1) this.player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else if (JWVideoPlayer.orientationMode == 2) this.player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else this.player.closeFullscreenDialog();
    }
}
