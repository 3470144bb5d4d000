/*
 * Handles a click in a speed popup menu. The item title is stored on the player as speedTitle and,
 * when an ExoPlayer instance exists, applied as the playback speed with pitch 1.0. "Normal" means
 * 1.0 and other titles lose their "x", so "2x" becomes 2.0.
 */
package app.player;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.JWextractor.JWVideoPlayer;

import java.util.Objects;

/**
 * Speed popup menu listener: stores the clicked title and applies it as playback speed.
 */
public final class SpeedMenuListener
        implements PopupMenu.OnMenuItemClickListener {
    public final JWVideoPlayer player;

    public SpeedMenuListener(JWVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        JWVideoPlayer playerVideoActivity = this.player;
        DefaultBandwidthMeter bandwidthMeter = JWVideoPlayer.bandwidthMeter;
        Objects.requireNonNull(playerVideoActivity);
        playerVideoActivity.speedTitle = menuItem.getTitle().toString();
        // Without a player the title is still stored, but no speed is applied.
        if (this.player.exoPlayer != null) {
            if (this.player.speedTitle.equalsIgnoreCase("Normal")) {
                this.player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.parseFloat("1"), 1.0f));
            } else {
                this.player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(this.player.speedTitle.replace("x", "")), 1.0f));
            }
        }
        // Returning false reports the click to PopupMenu as not consumed.
        return false;
    }
}
