/*
 * Confirm handler for the quality dialog. It saves the playback position, then either asks for a
 * choice or releases the player and calls loadVideo with the chosen quality's URL.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elranex.android.Player.CustomMediaPlayer;

public class QualityConfirmListener implements android.content.DialogInterface.OnClickListener {
public final int[] selection;
public final CustomMediaPlayer player;

public QualityConfirmListener(CustomMediaPlayer customMediaPlayer, int[] selection) {
this.player = customMediaPlayer;
this.selection = selection;
}

@Override
public void onClick(DialogInterface dialog, int which) {
// Read first, because the release below sets exoPlayer to null; a live player is therefore
// required when the button is pressed.
CustomMediaPlayer.lastPosition = player.exoPlayer.getCurrentPosition();
if (selection[0] == -1) {
Toast.makeText(player, "Please change quality first", Toast.LENGTH_SHORT).show();
} else {
// Release the current player before setting a new source
if (player.exoPlayer != null) {
    player.exoPlayer.release();
    player.exoPlayer = null;
}
// Index to key to URL: selection 1 takes the second entry of qualityKeys and looks that key up in
// qualityUrls.
player.loadVideo(player.qualityUrls.get(player.qualityKeys.get(selection[0])));
}

}
}
