/*
 * Lists quiz sets with their title and marking scheme. It reports a tapped row's position to an
 * ApiListener, so the caller looks the set up in its own copy of the list, which must match this
 * one in order.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.quizPart.models.Sets;

import java.util.List;

import app.selection.ApiListener;

/**
 * The sets of a live quiz; tapping one tells the listener which was picked.
 */
public class SetsAdapter extends RecyclerView.Adapter<SetsAdapter.SetHolder> {
    public Context context;
    public List<Sets> sets;
    public ApiListener listener;

    public SetsAdapter(Context context, List<Sets> sets, ApiListener listener) {
        this.context = context;
        this.sets = sets;
        this.listener = listener;
    }

    @Override
    public SetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SetHolder(LayoutInflater.from(context).inflate(R.layout.single_row_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(SetHolder holder, int position) {
        Sets set = sets.get(position);
        holder.title.setText(set.getTitle());
        // Example: marks 4 and negative marks 1 give "+4 / -1". The minus is written here, so the
        // negative marks are expected without their own sign.
        holder.marks.setText("+" + set.getMarks() + " / -" + set.getNegative_marks());
        // getAdapterPosition is read when the row is tapped, not when it is bound, so a row that
        // has moved reports where it is now. It is -1 (NO_POSITION) while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> listener.onSetSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return sets.size();
    }

    public static class SetHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView marks;

        public SetHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.nameTV);
            // The marks text is shown in the row's timeTV view.
            marks = itemView.findViewById(R.id.timeTV);
        }
    }
}
