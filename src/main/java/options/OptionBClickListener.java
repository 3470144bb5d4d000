/*
 * Handles a tap on the second option of one question in the bubble-sheet list. A stored selection
 * of "1" means this option is already marked, so the tap clears the answer. Any other non-empty
 * value means another option is marked, so a dialog asks before MarkStatus1Listener replaces it.
 * An empty value means nothing is marked, so this option is highlighted and reported. The clear
 * and select branches refresh the activity's questions, and invoke always returns null.
 */
package options;

import android.app.AlertDialog;

import com.elranex.android.R;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.checks.UiHelpers;
import app.qrtest.adapter.MarkStatus1Listener;
import app.qrtest.adapter.QuestionOptionsAdapter;
import app.qrtest.adapter.QuestionOptionsAdapter.QuestionOptionsViewHolder;
import app.ui.actions2.DismissOrCancelListener;

/**
 * Tap action for option index 1, the option2 view. It toggles, asks before replacing, or selects,
 * depending on the stored selection.
 */
public final class OptionBClickListener implements Function0 {
    public final QuestionOptionsAdapter owner;
    public final int position;
    public final QuestionOptionsViewHolder holder;

    public OptionBClickListener(QuestionOptionsAdapter questionOptionsAdapter, int n2, QuestionOptionsViewHolder questionOptionsViewHolder) {
        this.owner = questionOptionsAdapter;
        this.position = n2;
        this.holder = questionOptionsViewHolder;
    }

    @Override
    public final Object invoke() {
        QuestionOptionsAdapter this_ = this.owner;
        int pos = this.position;
        QuestionOptionsViewHolder qHolder = this.holder;
        // The stored selection must be non-null, because equalsIgnoreCase and isEmpty are called
        // on it directly.
        String isOptionSelected = this_.questions.get(pos).getIsOptionSelected();
        if (isOptionSelected.equalsIgnoreCase("1")) {
            // The clear resets three fields together: an empty selection, answer position -1 and
            // an empty answer list. The next tap then falls into the empty-selection branch.
            this_.questions.get(pos).setIsOptionSelected("");
            this_.questions.get(pos).setAnswerPosition(-1);
            this_.questions.get(pos).setAnswers(new ArrayList<>());
            // All five options return to the plain background, not only this one.
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option1);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option2);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option3);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option4);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option5);
            ((QRTestactivity) this_.activity).clearAnswer(pos);
            ((QRTestactivity) this_.activity).refreshQuestions();
        } else if (!isOptionSelected.isEmpty()) {
            // Nothing changes unless the user confirms. MarkStatus1Listener receives the adapter,
            // holder and position to make the change.
            AlertDialog.Builder builder = new AlertDialog.Builder(this_.activity);
            builder.setMessage("Are you sure, You want to change the answer?");
            builder.setNegativeButton("No", DismissOrCancelListener.DISMISS_DEFAULT);
            builder.setPositiveButton("Yes", new MarkStatus1Listener(this_, qHolder, pos));
            builder.create().show();
        } else {
            // Only option2 gets the light green circle and the other four are reset, so no earlier
            // mark stays visible.
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option1);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.circle_qr_green_light, qHolder.option2);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option3);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option4);
            UiHelpers.setBackgroundFromResource(this_.activity, R.drawable.bg_question, qHolder.option5);
            ((QRTestactivity) this_.optionSelectListener).onOptionSelected(1, pos);
            // This question's current-question mark is cleared before clearCurrentFlags runs over
            // the whole list.
            this_.questions.get(pos).setIsQuestionNumberCurrent("");
            this_.clearCurrentFlags(this_.questions);
            ((QRTestactivity) this_.activity).refreshQuestions();
        }
        return null;
    }
}
