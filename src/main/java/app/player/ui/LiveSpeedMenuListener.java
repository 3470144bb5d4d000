/*
 * Speed menu handler for the live player. It always stores the chosen title as the selected speed,
 * and it shows the title and applies it as the playback rate only when a player exists.
 */
package app.player.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackParameters;
import com.elranex.android.Player.Liveawsactivity;

public class LiveSpeedMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Liveawsactivity activity;

    public LiveSpeedMenuListener(Liveawsactivity liveawsactivity) {
        this.activity = liveawsactivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String selectedSpeed = item.getTitle().toString();
        activity.selectedSpeed = item.getTitle().toString();
        if (activity.player != null) {
            activity.speedText.setText(activity.selectedSpeed);
            if (selectedSpeed.equalsIgnoreCase("Normal")) {
                activity.player.setPlaybackParameters(new PlaybackParameters(Float.valueOf("1"), 1f));
            } else {
                // A title such as "1.5x" becomes rate 1.5 once the x is removed, with pitch kept
                // at 1. A title that is not a number after that throws NumberFormatException.
                activity.player.setPlaybackParameters(new PlaybackParameters(Float.valueOf(selectedSpeed.replace("x", "")), 1));
            }
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
