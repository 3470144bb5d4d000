/*
 * Applies the user's choice of a new row in the speed list. It reacts only when a row other than
 * the adapter's selected row becomes checked, and only when the host activity is one of the two
 * player screens. If that screen's player, track selector or mapped track info is not ready, the
 * row is unchecked again with a toast. Otherwise the selected flag moves from the old row to the
 * new one, both rows are redrawn, and the new index goes to the adapter's listener.
 */
package app.player;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.Player.Liveawsactivity;

public class SpeedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeedAdapter adapter;
    public final int position;
    public final SpeedAdapter.SpeedViewHolder holder;


    public SpeedCheckedListener(SpeedAdapter adapter, int position, SpeedAdapter.SpeedViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking, or re-checking the already selected row, is ignored; with any other host
        // activity type the click does nothing.
        if (isChecked && adapter.selectedPosition !=  position) {
            if (adapter.context instanceof JWVideoPlayer) {

                if (((JWVideoPlayer)adapter.context).exoPlayer == null || ((JWVideoPlayer)adapter.context).trackSelector == null || ((JWVideoPlayer) adapter.context).trackSelector.getCurrentMappedTrackInfo() == null) {
                    UrlObject player = (UrlObject) adapter.items.get(position);
                    // The revert applies only to items that are not already flagged, so a row
                    // bound as selected keeps its check.
                    if (!player.isSelected()) {
                        holder.radioButton.setChecked(false);
                        Toast.makeText(adapter.context, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The old flag is cleared before the new one is set; selectedPosition itself
                    // changes only later, when the new row is rebound through notifyItemChanged.
                    UrlObject adapt = (UrlObject) adapter.items.get(adapter.selectedPosition);
                    UrlObject player_temp_list = adapt;
                    player_temp_list.setSelected(false);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    UrlObject adapt2 = (UrlObject) adapter.items.get(position);
                    UrlObject player_obj = adapt2;
                    player_obj.setSelected(true);
                    adapter.notifyItemChanged(position);
                    // Example: with row 0 selected and row 2 tapped, item 0 is cleared, item 2 is
                    // set, rows 0 and 2 are redrawn, and 2 is passed to onIndexChanged.
                    adapter.speedChangeListener.onIndexChanged(position);
                }
            } else if (adapter.context instanceof Liveawsactivity) {

                // Same readiness check for the live player screen, which keeps its player in a
                // field named player.
                if (((Liveawsactivity)adapter.context).player == null || ((Liveawsactivity)adapter.context).trackSelector == null || ((Liveawsactivity)adapter.context).trackSelector.getCurrentMappedTrackInfo() == null) {
                    UrlObject player = (UrlObject) adapter.items.get(position);
                    if (!player.isSelected()) {
                        holder.radioButton.setChecked(false);
                        Toast.makeText(adapter.context, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    UrlObject adapt = (UrlObject) adapter.items.get(adapter.selectedPosition);
                    UrlObject player_temp_list =  adapt;
                    player_temp_list.setSelected(false);

                    adapter.notifyItemChanged(adapter.selectedPosition);
                    UrlObject adapt2 = (UrlObject) adapter.items.get(position);
                    UrlObject player_obj = adapt2;
                    player_obj.setSelected(true);

                    adapter.notifyItemChanged(position);
                    adapter.speedChangeListener.onIndexChanged(position);
                }
            }
        }
    }
}
