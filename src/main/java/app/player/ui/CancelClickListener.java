/*
 * Dialog button handler that stops playback on the given player through
 * CustomMediaPlayer.cancelPlayback and then cancels the dialog, which also runs any cancel
 * listener set on it.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.elranex.android.Player.CustomMediaPlayer;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final CustomMediaPlayer player;

    public CancelClickListener(CustomMediaPlayer customMediaPlayer) {
        player = customMediaPlayer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CustomMediaPlayer.cancelPlayback(player);
        dialogInterface.cancel();
    }
}
