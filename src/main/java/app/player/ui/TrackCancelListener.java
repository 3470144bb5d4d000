package app.player.ui;

import android.content.DialogInterface;

import com.elranex.android.Player.CustomMediaPlayer;

public class TrackCancelListener implements DialogInterface.OnClickListener {
    public final CustomMediaPlayer player;

    public TrackCancelListener(CustomMediaPlayer customMediaPlayer) {
        player = customMediaPlayer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
