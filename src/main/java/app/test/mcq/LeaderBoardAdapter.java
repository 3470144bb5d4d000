/*
 * Binds a list of ranked entries into single-row views, one row per entry in list order.
 */
package app.test.mcq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.TopTenList;

import java.util.List;

/**
 * Rows of a leader board: rank and name, and the marks.
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.RankHolder> {
    public Context context;
    public List<TopTenList> ranks;

    /**
     * The list is kept by reference, so the row count follows it.
     */
    public LeaderBoardAdapter(Context context, List<TopTenList> ranks) {
        this.context = context;
        this.ranks = ranks;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.single_row_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        TopTenList rank = ranks.get(position);
        // Rank and name share one text; rank 3, for example, shows as "3. " followed by the name.
        holder.name.setText(rank.getRank() + ". " + rank.getName());
        // Marks go into the view whose id is timeTV.
        holder.marks.setText(rank.getMarks());
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView marks;

        public RankHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameTV);
            marks = itemView.findViewById(R.id.timeTV);
        }
    }
}
