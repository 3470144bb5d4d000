/*
 * Quality list click handler that records the chosen row index in two places: element 0 of the
 * given array, where any other holder of that array can see it, and the player's selectedQuality.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.elranex.android.Player.CustomMediaPlayer;

public class QualityChoiceListener implements android.content.DialogInterface.OnClickListener {
public final int[] selection;
public final CustomMediaPlayer player;

public QualityChoiceListener(CustomMediaPlayer customMediaPlayer, int[] selection) {
this.player = customMediaPlayer;
this.selection = selection;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    selection[0] = which;
    player.selectedQuality=which;
}
}
