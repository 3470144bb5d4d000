/*
 * Handles taps on the player's fullscreen control by reading and updating the isFullscreen flag on
 * the CustomMediaPlayer it holds; entering fullscreen happens here, while leaving goes through the
 * player's closeFullscreenDialog, which the fullscreen dialog's back handling also calls.
 */
package app.player.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.R;

public class FullscreenClickListener2 implements View.OnClickListener {

    public final CustomMediaPlayer player;

    public FullscreenClickListener2(CustomMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        CustomMediaPlayer player = this.player;
        // Toggles fullscreen. Entering swaps the icon, sets the flag and forces landscape.
        // Leaving is handed entirely to closeFullscreenDialog.
        if (!player.isFullscreen) {
            ImageView imageView = player.fullscreenIcon;
            Object compatState = b0.a_2.a_4;
            imageView.setImageDrawable(b0.a_2.c_2.b(player, R.drawable.fullscreenexit));
            // The flag is set here, so the next tap, or a back press in the dialog, takes the
            // closing path instead.
            player.isFullscreen = true;
            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return;
        }
        player.closeFullscreenDialog();
    }
}
