/*
 * Toggles the player activity's fullscreen state from a button: a press while not fullscreen
 * enters it, and a press while fullscreen leaves through the activity's own close method.
 */
package app.player.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import compat.ThemeResources;

import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.R;

public class FullscreenClickListener implements View.OnClickListener {

    public final DrmVideoPlayerActivity activity;

    public FullscreenClickListener(DrmVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFullscreen) {
            activity.fullscreenButton.setImageDrawable(
                    ThemeResources.DrawableLoader.getDrawable(activity, R.drawable.fullscreenexit)
            );
            // Setting this flag is what routes the next press to the exit branch; after it, the
            // screen is forced into landscape.
            activity.isFullscreen = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.closeFullscreenDialog();
        }
    }

}
