/*
 * Forwards a click on the player's back control to the activity's static onBackClick, passing the
 * activity held since construction.
 */
package app.player.ui;

import android.view.View;

import com.elranex.android.Player.DrmVideoPlayerActivity;

public class PlayerBackClickListener implements View.OnClickListener {

    public final DrmVideoPlayerActivity activity;

    public PlayerBackClickListener(DrmVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DrmVideoPlayerActivity.onBackClick(activity);
    }

}
