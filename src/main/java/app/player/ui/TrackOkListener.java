package app.player.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elranex.android.Player.CustomMediaPlayer;

public class TrackOkListener implements DialogInterface.OnClickListener {
    public final int[] selection;
    public final CustomMediaPlayer player;

    public TrackOkListener(CustomMediaPlayer customMediaPlayer, int[] selection) {
        this.player = customMediaPlayer;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (selection[0] == -1) {
            Toast.makeText(player, "Please change quality first", Toast.LENGTH_SHORT).show();
            return;
        }
        player.selectedQuality = selection[0];
        CustomMediaPlayer.lastPosition = player.exoPlayer.getCurrentPosition();
        player.exoPlayer.release();
        player.exoPlayer = null;
        player.loadVideo(player.resolutionUrls.get(player.resolutions.get(selection[0])));
    }
}
