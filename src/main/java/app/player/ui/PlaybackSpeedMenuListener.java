/*
 * Sets the player's playback speed from the title of the tapped popup menu item, keeping pitch at
 * 1; with no player the tap changes nothing.
 */
package app.player.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackParameters;
import com.elranex.android.Player.DrmVideoPlayerActivity;

import java.util.Objects;

public class PlaybackSpeedMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final DrmVideoPlayerActivity activity;

    public PlaybackSpeedMenuListener(DrmVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String selected = item.getTitle().toString();
        DrmVideoPlayerActivity activity = this.activity;
        if (activity.player != null) {
            Objects.requireNonNull(activity);
            // "Normal", in any case, means speed 1. Any other title has every x removed and is
            // parsed as a float, so "1.5x" becomes 1.5. A title that is not a number throws
            // NumberFormatException.
            if (selected.equalsIgnoreCase("Normal")) {
                this.activity.player.setPlaybackParameters(new PlaybackParameters(Float.valueOf("1").floatValue(), 1.0f));
            } else {
                this.activity.player.setPlaybackParameters(new PlaybackParameters(Float.valueOf(selected.replace("x", "")).floatValue(), 1.0f));
            }
        }
        return false;
    }

}
