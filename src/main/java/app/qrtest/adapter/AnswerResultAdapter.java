/*
 * Shows one result tile per question in a RecyclerView, built from a list of Questions2 that the
 * adapter reads but never changes. onCreateViewHolder inflates the qr_result_options_view layout,
 * and AnswerResultViewHolder looks up its container and label. onBindViewHolder then colours the
 * container red or green and passes the row position and the chosen option's letter suffix, with
 * the label view, to ConverterUtils.appendSumToView. Only questions whose state equals "answered"
 * can turn green or show a letter; every other state gets the red tile with a bare ": " suffix.
 */
package app.qrtest.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import com.elranex.android.R;
import com.elranex.android.testmodule.model.Questions2;

import java.util.List;

public class AnswerResultAdapter extends RecyclerView.Adapter {

    /**
     * Backing list whose size is the row count and whose indices are row positions, so it must not
     * be null and must not change size without the adapter being notified.
     */
    public List<Questions2> questions;

    /**
     * Only the list reference is stored, so edits made to the caller's list show up here on the
     * next bind.
     */
    public AnswerResultAdapter(Activity activity, List<Questions2> questions) {
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns an AnswerResultViewHolder.
        AnswerResultViewHolder viewHolder = (AnswerResultViewHolder) holder;
        Questions2 questions2 = questions.get(position);

        // getState must be non-null, since equalsIgnoreCase is called on it; "ANSWERED" matches as
        // well.
        if (questions2.getState().equalsIgnoreCase("answered")) {
            // Start from the red tile with a ": " label so a recycled holder keeps nothing from its
            // previous row when no option below applies.
            viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
            ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": ", viewHolder.label);
            // Every entry of getAnswers is checked, but the switch handles only indices 0 to 4, so
            // a "1" at index 5 or later changes nothing. Example: answers ["0","0","1","0"] with
            // getIsCorrect 1 give a green tile and the ": C" suffix.
            for (int i = 0; i < questions2.getAnswers().size(); i++) {

                // The index of a "1" flag maps to a letter: 0 to A, 1 to B, 2 to C, 3 to D, 4 to
                // E. getIsCorrect applies to the whole question, and a value other than 0 or 1
                // leaves the red tile and ": " label set above. If several flags are "1", each later match sets the
                // background again, so the last chosen option's colour is what remains.
                if (questions2.getAnswers().get(i).equalsIgnoreCase("1")) {
                    // In each case the two branches pass the same suffix and differ only in the
                    // background drawable: red for 0, green for 1.
                    switch (i) {
                        case 0:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": A", textView);
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_green);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": A", textView);
                            }
                            break;
                        case 1:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": B", textView);
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_green);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": B", textView);
                            }
                            break;
                        case 2:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": C", textView);
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_green);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": C", textView);
                            }
                            break;
                        case 3:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": D", textView);
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_green);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": D", textView);
                            }
                            break;
                        case 4:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": E", textView);
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_green);
                                TextView textView = viewHolder.label;
                                ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": E", textView);
                            }
                            break;
                    }
                }
            }
        }else{
            // Any state other than "answered" ends here, with the red tile and a bare ": " suffix
            // and without looking at the answers.
            viewHolder.container.setBackgroundResource(R.drawable.options_qr_result_bg_red);
            TextView textView = viewHolder.label;
            ConverterUtils.appendSumToView(position, 1, ConverterUtils.newStringBuilder(""), ": ", textView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, since viewType is ignored.
        View view = AppHelpers.inflateLayout(parent, R.layout.qr_result_options_view, parent, false);
        return new AnswerResultViewHolder(view);
    }

    /**
     * Holds the two views the binder changes; both are looked up once here, so binding does no
     * view search.
     */
    public class AnswerResultViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView label;

        public AnswerResultViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids must exist in qr_result_options_view, otherwise findViewById returns null
            // and the first bind fails.
            label = itemView.findViewById(R.id.myImageViewText);
            container = itemView.findViewById(R.id.parentLinearView);
        }
    }
}
