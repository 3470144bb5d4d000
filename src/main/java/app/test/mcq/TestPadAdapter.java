/*
 * Binds question numbers for a test palette. The caller chooses the row layout, which must contain
 * a myImageViewText view. Each number's background reflects its question's answered flag at bind
 * time, and a tap reports the row's position through QuestionClickListener.
 */
package app.test.mcq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.Question;

import java.util.List;

/**
 * Grid of question numbers; an answered question shows the selected background. A tap hands the
 * position to the listener.
 */
public class TestPadAdapter extends RecyclerView.Adapter<TestPadAdapter.PadHolder> {

    public interface QuestionClickListener {
        void onQuestionClick(int position);
    }

    public List<Question> questions;
    public Activity activity;
    public Object parent;
    public int layoutId;
    public QuestionClickListener listener;
    public String type;
    public int selectedPosition = -1;

    public TestPadAdapter(List<Question> questions, Activity activity, Object parent, int layoutId, QuestionClickListener listener, String type) {
        this.questions = questions;
        this.activity = activity;
        this.parent = parent;
        this.layoutId = layoutId;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public PadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller's layout with the activity rather than the parent's context.
        return new PadHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(PadHolder holder, final int position) {
        // Numbers are one-based, so position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));
        // The background follows isIsanswer only when the row is rebound, so marking a question
        // answered needs a notify before it shows.
        holder.number.setBackgroundResource(questions.get(position).isIsanswer() ? R.drawable.bg_mcq_selected : R.drawable.circle_unselect);
        // The tap reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onQuestionClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null question list yields an empty grid instead of failing.
        return questions == null ? 0 : questions.size();
    }

    public static class PadHolder extends RecyclerView.ViewHolder {
        public final TextView number;

        public PadHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.myImageViewText);
        }
    }
}
