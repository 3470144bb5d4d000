/*
 * Shows one numbered cell per question for a test pad. Each cell shows its 1-based number, a
 * status circle for whether an option was picked, and an outline marking the current question.
 * Tapping a cell runs a QuestionClickAction. The activity passed in must be a QRTestactivity,
 * since that action casts it.
 */
package app.qrtest.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.Question;

import java.util.List;

import clicks.FunctionClickListener;

public class QuestionAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<Question> questions;

    /**
     * Set once by the constructor and only read when a cell is tapped, where it is passed on to
     * the activity unchanged.
     */
    public int currentQuestion=0;
    public QuestionAdapter(Activity activity, List<Question> questions, int currentQuestion) {
        this.activity = activity;
        this.questions = questions;
        this.currentQuestion = currentQuestion;

    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public ImageView statusImage;
        public LinearLayout backgroundLayout;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.myImageViewText);
            statusImage = itemView.findViewById(R.id.imageIVText);
            backgroundLayout = itemView.findViewById(R.id.imageIVTextCvr);
        }
    }
    @Override
    public int getItemCount() {
        return questions.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        // The number shown is position + 1, so the first cell reads "1".
        viewHolder.numberText.setText(ConverterUtils.newStringBuilder("").append(position+1).toString());

        // An empty selection string means unanswered and gets the skip circle; any other value
        // gets the green circle. The value must be non-null.
        if (questions.get(position).getIsOptionSelected().equalsIgnoreCase("")){
            viewHolder.statusImage.setImageResource(R.drawable.circle_skip);
        }
        else {
            viewHolder.statusImage.setImageResource(R.drawable.circle_qr_green_light);
        }
        // Only "1", ignoring case, marks the current question; every other value gets the plain
        // outline.
        if(questions.get(position).getIsQuestionNumberCurrent().equalsIgnoreCase("1")){
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.outer_stroke_oval_type1);
        }
        else {
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.outer_stroke_oval_type2);
        }



        // Add an OnClickListener to the item view
        viewHolder.itemView.setOnClickListener(new FunctionClickListener(new QuestionClickAction(this, position)));



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.single_row_testpad_no, parent, false);
        return new QuestionViewHolder(view);
    }
}
