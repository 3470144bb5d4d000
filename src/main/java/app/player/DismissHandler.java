/*
 * Reacts to a dialog being dismissed, with the integer action choosing how the source object is
 * read. The source's type must match the action. Action 0 expects a QualityClickListener, which is
 * what that listener passes when it opens the track selection dialog. Action 1 expects a
 * DrmVideoPlayerActivity, action 2 a Liveawsactivity.PlayerCallback, and any other value a
 * TestBaseActivity. A mismatch throws ClassCastException when the dialog closes.
 */
package app.player;

import android.content.DialogInterface;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.testmodule.activity.TestBaseActivity;

import java.util.Objects;

/**
 * Dialog dismiss listener shared by several screens, chosen by action index.
 */
public final class DismissHandler
        implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object source;

    public DismissHandler(Object source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Actions 0 to 2 resolve the player or activity and throw NullPointerException if it is
        // null. They then return without further steps.
        switch (action) {
            case 0: {
                JWVideoPlayer jWVideoPlayer = ((QualityClickListener) this.source).player;
                DefaultBandwidthMeter defaultBandwidthMeter = JWVideoPlayer.bandwidthMeter;
                Objects.requireNonNull(jWVideoPlayer);
                return;
            }
            case 1: {
                DrmVideoPlayerActivity drmVideoPlayerActivity = (DrmVideoPlayerActivity) this.source;
                DefaultBandwidthMeter defaultBandwidthMeter = DrmVideoPlayerActivity.bandwidthMeter;
                Objects.requireNonNull(drmVideoPlayerActivity);
                return;
            }
            case 2: {
                Liveawsactivity liveawsactivity = ((Liveawsactivity.PlayerCallback) this.source).activity;
                DefaultBandwidthMeter defaultBandwidthMeter = Liveawsactivity.bandwidthMeter;
                Objects.requireNonNull(liveawsactivity);
                return;
            }
            default: {
                TestBaseActivity testBaseActivity = (TestBaseActivity) this.source;
                // Once the dialog is gone, the test activity registers itself again as the click
                // listener of its action button.
                testBaseActivity.actionButton.setOnClickListener(testBaseActivity);
                return;
            }
        }
    }
}
