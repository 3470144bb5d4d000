/*
 * Dialog button handler that records option index 3 for one question of the owning
 * QuestionOptionsAdapter. It closes the dialog and paints option4 green and the other four options
 * plain. It then empties that question's current-question marker and runs clearCurrentFlags on the
 * whole list. Finally it reports the choice through onOptionSelected and refreshes the activity's
 * questions.
 */
package app.qrtest.adapter;

import android.content.DialogInterface;

import com.elranex.android.R;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.util.Objects;

import app.checks.UiHelpers;
import app.qrtest.adapter.QuestionOptionsAdapter.QuestionOptionsViewHolder;

public final class MarkStatus3Listener implements DialogInterface.OnClickListener {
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
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option1);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option2);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option5);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option3);
        UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.circle_qr_green_light, qHolder.option4);
        this_.questions.get(pos).setIsQuestionNumberCurrent("");
        // Both owner.optionSelectListener and owner.activity must be QRTestactivity instances, or
        // the casts below throw ClassCastException.
        this_.clearCurrentFlags(this_.questions);
        ((QRTestactivity)this_.optionSelectListener).onOptionSelected(3, pos);
        ((QRTestactivity)this_.activity).refreshQuestions();
    }

    public MarkStatus3Listener(QuestionOptionsAdapter questionOptionsAdapter, QuestionOptionsViewHolder questionOptionsViewHolder, int n2) {
        this.owner = questionOptionsAdapter;
        this.holder = questionOptionsViewHolder;
        this.position = n2;
    }
}
