/*
 * Shows playback options as radio rows backed by a map keyed by row position, where each
 * UrlObject's selected flag decides which row is checked. Binding records the checked row in
 * selectedPosition and attaches a SpeedCheckedListener. That listener moves the flag and reports
 * the new index through speedChangeListener.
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

import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;

import java.util.HashMap;

public class SpeedAdapter extends RecyclerView.Adapter {
    public Activity context;
    /**
     * Index of the row last bound as selected; it starts at 0, changes only when a flagged item is
     * bound, and the checked listener reads it to find the row to clear.
     */
    public int selectedPosition = 0;
    /**
     * Keys must run from 0 to size minus 1, because rows look items up by position; a missing key
     * makes binding throw a NullPointerException.
     */
    public HashMap<Integer, UrlObject> items;
    public IndexSelectionListener speedChangeListener;

    public SpeedAdapter(Activity context, HashMap<Integer, UrlObject> items, IndexSelectionListener speedChangeListener) {
        this.context = context;
        this.items = items;
        this.speedChangeListener = speedChangeListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;

        speedViewHolder.valueText.setText(items.get(position).getTitle());
        UrlObject adapt = (UrlObject) items.get(position);
        UrlObject player_obj = adapt;
        // The model flag, not the radio button's previous state, decides the check, so recycled
        // rows always show their own item's state.
        if (player_obj.isSelected()) {
            selectedPosition = position;
            speedViewHolder.radioButton.setChecked(true);
        } else {
            speedViewHolder.radioButton.setChecked(false);
        }
        // A new listener replaces any earlier one; it is attached after setChecked, so the check
        // state set during binding does not reach it.
        speedViewHolder.radioButton.setOnCheckedChangeListener(new SpeedCheckedListener(this, position, speedViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.speed_control_layout, viewGroup, false);
        return new SpeedViewHolder(view);
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public TextView valueText;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_speed);
            valueText = itemView.findViewById(R.id.spped_value);
        }
    }
}
