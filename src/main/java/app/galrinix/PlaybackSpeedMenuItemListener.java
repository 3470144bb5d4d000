/*
 * Applies the speed picked in the popup built by PlaybackSpeedClickListener by turning the item
 * title back into a number and setting it on the fragment's player, with pitch held at 1. Nothing
 * changes while the player is null.
 */
package app.galrinix;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackParameters;
import com.elranex.android.melvoMex.fragment.VideoDetailsFragment;

public class PlaybackSpeedMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoDetailsFragment fragment;

    public PlaybackSpeedMenuItemListener(VideoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        String s = menuItem.getTitle().toString();
        VideoDetailsFragment fragment = this.fragment;

        if (fragment.player != null) {
            // The label is updated before the title is parsed into a speed.
            fragment.speedText.setText(s);
            if (s.equalsIgnoreCase("Normal")) {
                fragment.player.setPlaybackParameters(new PlaybackParameters(Float.valueOf("1").floatValue(), 1.0f));
                return false;
            }
            // For "1.5x" the x is stripped to "1.5", giving speed 1.5; a title that is not numeric
            // after stripping throws NumberFormatException.
            fragment.player.setPlaybackParameters(new PlaybackParameters(Float.valueOf(s.replace("x", "")).floatValue(), 1.0f));
        }
        return false;
    }
}
