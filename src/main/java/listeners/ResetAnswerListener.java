/*
 * Handles confirming a reset of the current blank in a fill-in-the-blank test question. It closes
 * the dialog, lowers the section's answered count if that blank was answered, deselects the blank
 * and copies the fragment's selected strings and values into the question. The question is updated
 * in the activity's question list and in one language list of the test data, chosen by the
 * language label. Afterwards, the question stays answered if any other blank is still selected,
 * with its answer rebuilt from the stored values; otherwise it is marked unanswered.
 */
package listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.checks.StringUtils;
import app.helpers.ConverterUtils;

import com.google.gson.Gson;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.SectioHashMap;

import java.util.Objects;

public class ResetAnswerListener implements View.OnClickListener {
    public final FIB_TestSeriesFragment fragment;
    public final Dialog dialog;
    public final TextView textView;

    public ResetAnswerListener(FIB_TestSeriesFragment fragment, Dialog dialog, TextView textView) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.textView = textView;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        SectioHashMap sectioHashMap = ((TestBaseActivity) fragment.requireActivity()).sectionMap.get(((TestBaseActivity) fragment.requireActivity()).currentSection);
        // Clearing an answered blank lowers the section's answered count
        if (fragment.blankList.get(fragment.blankIndex).isSelected()) {
            // Throws if the current section has no entry in sectionMap.
            Objects.requireNonNull(sectioHashMap);
            // Floors the count at zero; for example, 3 becomes 2 and 0 stays 0.
            sectioHashMap.setSectioncount(sectioHashMap.getSectioncount() > 0 ? sectioHashMap.getSectioncount() - 1 : 0);
            ((TestBaseActivity) fragment.getActivity()).sectionMap.put(((TestBaseActivity) fragment.getActivity()).currentSection, sectioHashMap);
            new Gson().toJson(sectioHashMap);
        }
        textView.setText("Enter Answer");
        // Must run after the count check above, which reads the blank's selection before it is
        // cleared.
        fragment.blankList.get(fragment.blankIndex).setSelected(false);
        ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);
        ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
        // The label "H/E" updates the Hindi question list and "E/H" the English one; any other
        // label leaves both untouched and updates only questionList.
        if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E")) {
            ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionIndex)).setSelectedValue(fragment.selectedValues);
            ((Question) ((TestBaseActivity) fragment.activity).testData.getQuestionsHindi().get(fragment.questionIndex)).setSelectedString(fragment.selectedStrings);
        } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H")) {
            ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionIndex)).setSelectedValue(fragment.selectedValues);
            ((Question) ((TestBaseActivity) fragment.activity).testData.getQuestions().get(fragment.questionIndex)).setSelectedString(fragment.selectedStrings);
        }

        boolean isSelected = false;
        // Stops at the first blank that is still selected.
        for (int i = 0; i < fragment.blankList.size(); i++) {
            if (fragment.blankList.get(i).isSelected()) {
                isSelected = true;
                break;
            }
        }

        if (isSelected) {
            // Rebuild the comma-separated answer from the remaining selected values
            String value = "";
            for (int i = 0; i < ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionIndex).getSelectedValue().size(); i++) {
                // Each value gets a trailing comma; for example, values 1 and 3 give "1,3,".
                value = ConverterUtils.newStringBuilder(value).append(((TestBaseActivity) fragment.activity).questionList.get(fragment.questionIndex).getSelectedValue().get(i)).append(",").toString();
            }
            // A string beginning with "1" gets "0," prepended, and an empty string is inserted at
            // the front of selectedStrings. For example, "1,3," becomes "0,1,3,".
            if (value.startsWith("1")) {
                value = StringUtils.concat("0,", value);
                fragment.selectedStrings.add(0, "");
            }
            ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionIndex).setIsanswer(true, fragment.blankIndex + 1, value, fragment.selectedStrings);

            // The language copy receives the same one-based blank position (blankIndex + 1), value
            // and strings as questionList.
            if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E")) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionIndex)).setIsanswer(true, fragment.blankIndex + 1, value, fragment.selectedStrings);
            } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H")) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionIndex)).setIsanswer(true, fragment.blankIndex + 1, value, fragment.selectedStrings);
            }
        } else {
            ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionIndex).setIsanswer(false, 0);
            // With no blank selected, the question and its language copy are marked unanswered
            // with position 0.
            if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E")) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionIndex)).setIsanswer(false, 0);
            } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H")) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionIndex)).setIsanswer(false, 0);
            }
        }
    }
}
