/*
 * Seeks the player's ExoPlayer instance to the reported duration when clicked, so playback jumps
 * to the end. Nothing happens while exoPlayer is null.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.elranex.android.Player.CustomMediaPlayer;

public class SeekToEndClickListener2 implements View.OnClickListener {
    public final CustomMediaPlayer player;

    public SeekToEndClickListener2(CustomMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        SimpleExoPlayer simpleExoPlayer = this.player.exoPlayer;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.seekTo(simpleExoPlayer.getDuration());
        }
    }
}
