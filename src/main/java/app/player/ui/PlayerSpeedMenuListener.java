/*
 * Speed menu handler for the custom media player. Only when a player exists does it show the
 * chosen title on the speed button and apply it as the playback rate.
 */
package app.player.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackParameters;
import com.elranex.android.Player.CustomMediaPlayer;

public class PlayerSpeedMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CustomMediaPlayer player;

    public PlayerSpeedMenuListener(CustomMediaPlayer customMediaPlayer) {
        player = customMediaPlayer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String speed = item.getTitle().toString();
        if (player.exoPlayer != null) {
            player.speedButton.setText(speed);
            if (speed.equalsIgnoreCase("Normal")) {
                player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.valueOf("1"), 1f));
            } else {
                // For example, "2x" becomes rate 2.0 with pitch 1, and "Normal" is handled above
                // as 1.0. A title that is not a number throws NumberFormatException.
                player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.valueOf(speed.replace("x", "")), 1));
            }
        }
        return false;
    }
}
