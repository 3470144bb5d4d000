/*
 * Shows playback speed choices as one radio button per UrlObject, with each item's selected flag
 * stored on the UrlObject itself. Binding copies that flag onto the button and records a checked
 * row as the current choice. A tap goes through SpeedClickListener2, which checks that a player is
 * ready before it calls selectSpeed. selectSpeed moves the check mark, updates the item flags and
 * reports the new index to the SpeedSelectionListener.
 */
package app.player;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;

import java.util.ArrayList;

/**
 * Lists playback speeds as radio rows. The chosen index is kept in a static field, so it is shared
 * by every instance and outlives any one adapter; the chosen button belongs to this adapter.
 */
public class SpeedAdapter2 extends RecyclerView.Adapter {

    public static int selectedPosition;
    /**
     * The checked button of the current choice, or null after a tap leaves it unchecked;
     * selectSpeed unchecks it when another row is chosen.
     */
    public RadioButton selectedButton;
    /**
     * Read by SpeedClickListener2, where "videoDetailsFragment" routes the readiness check to
     * MelvoMexMainActivity.
     */
    public String tag = "";
    public Activity activity;
    public ArrayList<UrlObject> items;
    public SpeedSelectionListener listener;
    /**
     * These two are set only by the five-argument constructor and are used by SpeedClickListener2
     * for the CourseActivity readiness check.
     */
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;


    public SpeedAdapter2(Activity activity, ArrayList<UrlObject> items, SpeedSelectionListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }
    public SpeedAdapter2(Activity activity,ArrayList<UrlObject> items,SpeedSelectionListener listener,String tag) {
        this.activity = activity;
        this.tag = tag;
        this.items = items;
        this.listener = listener;
    }
    public SpeedAdapter2(Activity activity,ArrayList<UrlObject> items, SpeedSelectionListener listener, SimpleExoPlayer exoPlayer,DefaultTrackSelector defaultTrackSelector2){
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.player = exoPlayer;
        this.trackSelector = defaultTrackSelector2;
    }

    /**
     * Taps on the row that is already selected are ignored, so the listener is not told again.
     * Example: selectedPosition 1, tap row 3. Row 1's button is unchecked, item 1 is cleared and
     * redrawn, selectedPosition becomes 3, the listener gets 3, and item 3 is marked selected.
     */
    public void selectSpeed(View view, int position) {

        if (selectedPosition != position) {
            RadioButton r = (RadioButton) view;

            // The tag was set to the bound position in onBindViewHolder, so it matches position
            // unless the row was rebound.
            int selectedid = (int) r.getTag();
            if (r.isChecked()) {
                if (null != selectedButton) {
                    selectedButton.setChecked(false);
                    items.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);
                }
                selectedButton = r;
                selectedPosition = selectedid;
            } else {
                selectedButton = null;
            }
            listener.selectSpeedPos(position);
            items.get(selectedid).setSelected(r.isChecked());
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;
        speedViewHolder.valueText.setText(items.get(position).getTitle());
        // The position is stored in the tag so selectSpeed can read the row index back from the
        // clicked view.
        speedViewHolder.radioButton.setTag(position);
        speedViewHolder.radioButton.setChecked(items.get(position).isSelected());
        // A checked item becomes the remembered selection
        if (items.get(position).isSelected() && speedViewHolder.radioButton.isChecked()) {
            selectedButton = speedViewHolder.radioButton;
            selectedPosition = position;
        }
        // A new click listener is made on each bind, so it holds the position of the current
        // binding.
        speedViewHolder.radioButton.setOnClickListener(new SpeedClickListener2(SpeedAdapter2.this,position,speedViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.speed_control_layout, viewGroup, false);
        return new SpeedAdapter2.SpeedViewHolder(view);
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder {
        public TextView valueText;
        public RadioButton radioButton;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_speed);
            valueText = itemView.findViewById(R.id.spped_value);
        }
    }
}
