/*
 * Yes-button handler of the change-answer dialog from OptionToggleAction; it makes option index 0
 * the answer of one question. After closing the dialog it paints option1 green and the rest plain,
 * then reports index 0 through onOptionSelected. It then empties this question's current-question
 * marker, runs clearCurrentFlags on the list and refreshes the activity.
 */
package app.qrtest.adapter;

import android.content.DialogInterface;

import com.elranex.android.R;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.util.Objects;

import app.checks.UiHelpers;
import app.qrtest.adapter.QuestionOptionsAdapter.QuestionOptionsViewHolder;

public final class ResetAnswerListener implements DialogInterface.OnClickListener {
    /**
     * Adapter supplying the activity, the question list and the selection listener.
     */
    public final QuestionOptionsAdapter owner;
    public final QuestionOptionsViewHolder holder;
    /**
     * Index into owner.questions, also sent as the second argument of onOptionSelected.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        QuestionOptionsAdapter this_ = this.owner;
        QuestionOptionsViewHolder qHolder = this.holder;
        int pos = this.position;
        // A null owner fails here, before the dialog is touched.
        Objects.requireNonNull(this_);
        dialogInterface.dismiss();
        dialogInterface.cancel();
        // Both owner.optionSelectListener and owner.activity must be QRTestactivity instances, or
        // the casts below throw ClassCastException.
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.circle_qr_green_light, qHolder.option1);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option2);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option3);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option4);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option5);
        ((QRTestactivity) this_.optionSelectListener).onOptionSelected(0, pos);
        this_.questions.get(pos).setIsQuestionNumberCurrent("");
        this_.clearCurrentFlags(this_.questions);
        ((QRTestactivity) this_.activity).refreshQuestions();
    }

    public ResetAnswerListener(QuestionOptionsAdapter questionOptionsAdapter, QuestionOptionsViewHolder questionOptionsViewHolder, int n2) {
        this.owner = questionOptionsAdapter;
        this.holder = questionOptionsViewHolder;
        this.position = n2;
    }
}
