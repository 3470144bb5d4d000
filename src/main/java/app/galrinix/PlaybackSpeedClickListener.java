/*
 * On click, opens a popup of playback speeds anchored to the fragment's speed text. Entries come
 * from the speed_values string array: the value "1" is shown as "Normal" and any other value gets
 * an "x" suffix. A choice is handled by PlaybackSpeedMenuItemListener, which parses these titles
 * back into numbers, so both label formats must stay in step.
 */
package app.galrinix;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.elranex.android.R;
import com.elranex.android.melvoMex.fragment.VideoDetailsFragment;

import java.util.Objects;

public class PlaybackSpeedClickListener implements View.OnClickListener {
    public final VideoDetailsFragment fragment;

    public PlaybackSpeedClickListener(VideoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        VideoDetailsFragment fragment = this.fragment;

        String tag = VideoDetailsFragment.TAG;
        // Throws NullPointerException before any popup work if the listener was built with a null
        // fragment.
        Objects.requireNonNull(fragment);

        PopupMenu popupMenu = new PopupMenu(fragment.requireActivity(), fragment.speedText, R.style.MyPopupMenu);
        Menu menu = popupMenu.getMenu();
        String[] stringArray = fragment.getResources().getStringArray(R.array.speed_values);
        // An empty speed array shows no popup at all.
        if (stringArray.length != 0) {
            for (String s : stringArray) {
                // For values "1", "1.5", "2" the menu reads Normal, 1.5x, 2x.
                if (s.equalsIgnoreCase("1")) {
                    menu.add("Normal");
                } else {
                    menu.add(s + "x");
                }
            }

            // Set the menu item click listener
            popupMenu.setOnMenuItemClickListener(new PlaybackSpeedMenuItemListener(fragment));
            popupMenu.show();
        }
    }


}
