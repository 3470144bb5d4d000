/*
 * Shows the question navigator for a test: one numbered row per Question with five option circles,
 * where the selected option's circle is green and rows with a non-empty getIsQuestionNumberCurrent
 * get a grey border. onBindViewHolder reads those two string flags per Question,
 * getIsQuestionNumberCurrent and getIsOptionSelected. It also attaches a fresh click action to
 * each circle, carrying the adapter, the row position and the holder. clearCurrentFlags blanks the
 * current-question flags in a given list and then redraws every row.
 */
package app.qrtest.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.UiHelpers;
import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import app.courses.click.AudioItemAction;
import app.courses.click.CourseItemAction;
import app.poll.ui.CouponClickAction;
import com.elranex.android.R;
import com.elranex.android.testmodule.model.Question;
import listeners.OptionSelectListener;
import clicks.FunctionClickListener;
import options.OptionBClickListener;

import java.util.List;

public class QuestionOptionsAdapter extends RecyclerView.Adapter {

    /**
     * Context handed to UiHelpers for loading the option backgrounds.
     */
    public Activity activity;
    public List<Question> questions;
    public OptionSelectListener optionSelectListener;
    /**
     * "1", ignoring case, hides the fifth circle in every row; the value must be non-null because
     * binding calls equalsIgnoreCase on it.
     */
    public String hideOption5Flag = "";

    public QuestionOptionsAdapter(Activity activity, List<Question> questions, OptionSelectListener optionSelectListener, String hideOption5Flag) {
        this.activity = activity;
        this.questions = questions;
        this.optionSelectListener = optionSelectListener;
        this.hideOption5Flag = hideOption5Flag;
    }

    /**
     * Works on the list passed in, which need not be questions. Only flags equal to "1" are
     * cleared to "", so other non-empty values stay and still draw the grey border.
     * notifyDataSetChanged rebinds every row of this adapter, so when the list is questions the
     * borders update at once.
     */
    public void clearCurrentFlags(List<Question> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each flag must be non-null, since equalsIgnoreCase is called on it.
            if (list.get(i).getIsQuestionNumberCurrent().equalsIgnoreCase("1")) {
                list.get(i).setIsQuestionNumberCurrent("");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        QuestionOptionsViewHolder viewHolder = (QuestionOptionsViewHolder) holder;
        // Position is zero-based, so row 4 reads "Q. 5".
        viewHolder.questionNumber.setText(ConverterUtils.newStringBuilder("Q. ").append(position + 1).toString());

// check for highlighting the current question
        if (questions.get(position).getIsQuestionNumberCurrent().equalsIgnoreCase("")) {
            viewHolder.optionsContainer.setBackgroundResource(R.drawable.qr_options_border_normal4);
        } else {
            // Any non-empty flag lands here, not only "1".
            viewHolder.optionsContainer.setBackgroundResource(R.drawable.qr_options_border_gray);
        }

        // getIsOptionSelected is a zero-based option index held as a string, so "2" turns option3
        // green. Each case sets all five circles, so a recycled row keeps nothing from its last
        // question. Any value outside "0" to "4" clears all five, and a null value throws in the
        // string switch.
        switch (questions.get(position).getIsOptionSelected()) {

            case "0":

                UiHelpers.setBackgroundFromResource(activity, R.drawable.circle_qr_green_light, viewHolder.option1);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option2);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option3);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option4);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option5);
                break;
            case "1":
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option1);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.circle_qr_green_light, viewHolder.option2);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option3);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option4);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option5);
                break;
            case "2":
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option1);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option2);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.circle_qr_green_light, viewHolder.option3);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option4);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option5);
                break;
            case "3":
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option1);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option2);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option3);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.circle_qr_green_light, viewHolder.option4);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option5);
                break;

            case "4":
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option1);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option2);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option3);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option4);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.circle_qr_green_light, viewHolder.option5);
                break;

            default:
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option1);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option2);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option3);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option4);
                UiHelpers.setBackgroundFromResource(activity, R.drawable.bg_question, viewHolder.option5);
                break;
        }

        // Reset to visible first because the holder may be reused from a row where it was hidden.
        // Either check can then hide it: the flag applies to all rows, while an empty or null
        // fifth option applies to this row only.
        viewHolder.option5.setVisibility(View.VISIBLE);
        if (hideOption5Flag.equalsIgnoreCase("1")) {
            viewHolder.option5.setVisibility(View.GONE);
        }

        if (questions.get(position).getOption5() == null || questions.get(position).getOption5().equalsIgnoreCase("")) {
            viewHolder.option5.setVisibility(View.GONE);
        }

        // New listeners replace the old ones on each bind, so the position each action holds is
        // the one this holder was last bound to. Each circle gets its own action class, and all of
        // them are wrapped in FunctionClickListener with the same three arguments.
        viewHolder.option1.setOnClickListener(new FunctionClickListener(new OptionToggleAction(QuestionOptionsAdapter.this, position, viewHolder)));
        viewHolder.option2.setOnClickListener(new FunctionClickListener(new OptionBClickListener(QuestionOptionsAdapter.this, position, viewHolder)));
        viewHolder.option3.setOnClickListener(new FunctionClickListener(new CouponClickAction(QuestionOptionsAdapter.this, position, viewHolder)));
        viewHolder.option4.setOnClickListener(new FunctionClickListener(new CourseItemAction(QuestionOptionsAdapter.this, position, viewHolder)));
        viewHolder.option5.setOnClickListener(new FunctionClickListener(new AudioItemAction(QuestionOptionsAdapter.this, position, viewHolder)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.qr_test_options, parent, false);
        return new QuestionOptionsViewHolder(view);
    }

    /**
     * Views are looked up once per holder. onBindViewHolder reads and changes questionNumber,
     * optionsContainer and the five circles, and the holder itself is passed to the click actions.
     */
    public class QuestionOptionsViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber;
        public LinearLayout optionsContainer;
        public TextView option1, option2, option3, option4, option5;

        public QuestionOptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            questionNumber = itemView.findViewById(R.id.questNo);
            optionsContainer = itemView.findViewById(R.id.cvrParent);
            option1 = itemView.findViewById(R.id.tv1);
            option2 = itemView.findViewById(R.id.tv2);
            option3 = itemView.findViewById(R.id.tv3);
            option4 = itemView.findViewById(R.id.tv4);
            option5 = itemView.findViewById(R.id.tv5);
        }
    }
}
