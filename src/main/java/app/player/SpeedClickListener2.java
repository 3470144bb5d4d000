/*
 * Guards speed taps until the hosting screen's player is ready, then hands the tap to
 * SpeedAdapter2.selectSpeed. Readiness is checked against whichever player the adapter's activity
 * type provides. For CourseActivity it uses the player and track selector stored in the adapter
 * instead. When the player is not ready, the just-checked radio button is cleared and a toast is
 * shown, so the visible choice does not change.
 */
package app.player;

import android.view.View;
import android.widget.Toast;

import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.Download.DownloadVideoPlayer;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Player.CustommediaPlayerDialog;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.feeds.activity.FeedVideoPlayer;

/**
 * Created per bound row, holding that row's position and view holder.
 */
public class SpeedClickListener2 implements View.OnClickListener {
    public final int position;
    public final SpeedAdapter2.SpeedViewHolder holder;
    public final SpeedAdapter2 adapter;

    public SpeedClickListener2(SpeedAdapter2 adapter, int position, SpeedAdapter2.SpeedViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        int pos = position;

        // This check is a separate if, so the activity is then also tested against the chain that
        // starts below it.
        if (adapter.activity instanceof Liveawsactivity) {
            if (((Liveawsactivity) adapter.activity).player != null && ((Liveawsactivity) adapter.activity).trackSelector.getCurrentMappedTrackInfo() != null) {
                adapter.selectSpeed(view, pos);
            } else {
                // Clicking a RadioButton checks it, so it is unchecked here to undo the tap while
                // no speed can be applied.
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        }

        // Audio playback has no track selector here, so only the player reference is checked.
        if (adapter.activity instanceof AudioPlayerActivty) {
            if (((AudioPlayerActivty) adapter.activity).player != null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        }
        else if (adapter.activity instanceof JWVideoPlayer) {
            if (((JWVideoPlayer) adapter.activity).exoPlayer != null && ((JWVideoPlayer) adapter.activity).trackSelector.getCurrentMappedTrackInfo() != null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        } else if (adapter.activity instanceof CustommediaPlayerDialog) {
            if(((CustommediaPlayerDialog) adapter.activity).player != null && ((CustommediaPlayerDialog) adapter.activity).trackSelector.getCurrentMappedTrackInfo()!= null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        } else if (adapter.activity instanceof FeedVideoPlayer) {
            if(((FeedVideoPlayer) adapter.activity).getPlayer() != null && ((FeedVideoPlayer) adapter.activity).getTrackSelector().getCurrentMappedTrackInfo() != null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        } else if (adapter.activity instanceof DownloadVideoPlayer) {
            if(((DownloadVideoPlayer) adapter.activity).player != null && ((DownloadVideoPlayer) adapter.activity).trackSelector.getCurrentMappedTrackInfo() != null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        } else if (adapter.activity instanceof CourseActivity) {
            // The adapter's own player and trackSelector must have been passed in through the
            // five-argument constructor; otherwise this branch always shows the toast.
            if(adapter.player != null && adapter.trackSelector.getCurrentMappedTrackInfo() != null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        } else if (adapter.tag != null && adapter.tag.equalsIgnoreCase("videoDetailsFragment")) {
            if(((MelvoMexMainActivity) adapter.activity).player != null && ((MelvoMexMainActivity) adapter.activity).trackSelector.getCurrentMappedTrackInfo() != null) {
                adapter.selectSpeed(view, pos);
            } else {
                holder.radioButton.setChecked(false);
                Toast.makeText(adapter.activity, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
