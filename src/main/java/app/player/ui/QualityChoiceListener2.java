/*
 * Writes the tapped quality index into slot 0 of a shared one-element array so holders of that
 * array can read the choice later; the player is untouched.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.elranex.android.Player.CustomMediaPlayer;

public class QualityChoiceListener2 implements DialogInterface.OnClickListener {
    public final int[] selection;
    public final CustomMediaPlayer player;

    public QualityChoiceListener2(CustomMediaPlayer customMediaPlayer, int[] selection) {
        this.player = customMediaPlayer;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selection[0] = which;
    }
}
