/*
 * Jumps playback to the end of the current media by seeking to the duration the player reports; if
 * the activity has no player yet, the click does nothing.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.elranex.android.Player.DrmVideoPlayerActivity;

public class SeekToEndClickListener implements View.OnClickListener {

    public final DrmVideoPlayerActivity activity;

    public SeekToEndClickListener(DrmVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleExoPlayer player = activity.player;
        if (player != null) {
            player.seekTo(player.getDuration());
        }
    }

}
