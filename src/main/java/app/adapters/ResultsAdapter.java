/*
 * Binds each quiz submission to a leaderboard row in list order, so the list's order is the
 * ranking. The rank shown comes from the row position, not from the submission, and each row also
 * shows the player's name, right and wrong answers and marks.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.table.ModelAnswerSubmission;

import java.util.List;

/**
 * Leader board of a live quiz: rank, name, right / wrong answers and marks of each player.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultHolder> {
    public Context context;
    public List<ModelAnswerSubmission> list;

    public ResultsAdapter(Context context, List<ModelAnswerSubmission> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        ModelAnswerSubmission result = list.get(position);
        // Rank is the 1-based position: the first submission shows 1, so the caller must pass the
        // list already sorted best first.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(result.getUserName());
        // Example: 7 correct, 3 incorrect and 21 marks show "7 / 3  21M", with two spaces before
        // the marks.
        holder.marks.setText(result.getCorrect() + " / " + result.getIncorrect() + "  " + result.getMarks() + "M");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three row labels once per inflated row, so each bind only sets text.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView marks;
        public final TextView rank;

        public ResultHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textname);
            marks = itemView.findViewById(R.id.mark);
            rank = itemView.findViewById(R.id.textrank);
        }
    }
}
