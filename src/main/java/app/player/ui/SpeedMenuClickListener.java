/*
 * Builds a playback-speed popup when clicked. The popup is anchored to the player's speedButton
 * and uses the MyPopupMenu style. Its items come from the speed_values string array, and item
 * clicks are handled by PlayerSpeedMenuListener.
 */
package app.player.ui;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.R;

import java.util.Objects;

public class SpeedMenuClickListener implements View.OnClickListener {
    public final CustomMediaPlayer player;

    public SpeedMenuClickListener(CustomMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        CustomMediaPlayer customMediaPlayer = this.player;
        DefaultBandwidthMeter bandwidthMeter = CustomMediaPlayer.bandwidthMeter;
        Objects.requireNonNull(customMediaPlayer);
        PopupMenu popupMenu = new PopupMenu(customMediaPlayer, customMediaPlayer.speedButton, R.style.MyPopupMenu);
        Menu menu = popupMenu.getMenu();
        String[] speedValues = customMediaPlayer.getResources().getStringArray(R.array.speed_values);
        // With an empty array, no popup is created or shown.
        if (speedValues.length != 0) {
            for (String speed : speedValues) {
                // A value of "1" is labelled "Normal", and every other value gets an "x" suffix,
                // so "1.5" becomes "1.5x". PlayerSpeedMenuListener therefore receives these
                // labels, not the raw array values.
                if (speed.equalsIgnoreCase("1")) {
                    menu.add("Normal");
                } else {
                    menu.add(speed + "x");
                }
            }
            popupMenu.setOnMenuItemClickListener(new PlayerSpeedMenuListener(customMediaPlayer));
            popupMenu.show();
        }
    }
}
