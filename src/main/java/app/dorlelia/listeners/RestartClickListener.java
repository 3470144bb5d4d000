/*
 * Dialog click handler that restarts the owner's activity by finishing it and then starting it
 * again from its own intent, whichever button was pressed.
 */
package app.dorlelia.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.elranex.android.dorlelia.DorleLiaWebViewActivity;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final DorleLiaWebViewActivity.RelaunchHandler owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.finish();
        Activity activity = owner.activity;
        // The finished activity still returns its launch intent, so the restart reuses the same
        // action and extras.
        activity.startActivity(activity.getIntent());
    }

    public RestartClickListener(DorleLiaWebViewActivity.RelaunchHandler owner) {
        this.owner = owner;
    }
}
