/*
 * Handles the confirm button of a fill-in-the-blank answer dialog: it checks the typed text,
 * stores it as the answer for the fragment's current blank, and updates the answer state of the
 * current question. The fragment's selectedValues and selectedStrings lists are shared state. They
 * are written into the activity's questionList entry and, depending on the language toggle text,
 * into the matching Hindi or English question of testData. Blank input only shows a toast and
 * leaves the dialog open.
 */
package app.clicks2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.checks.StringUtils;
import app.helpers.ConverterUtils;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.FIB_CreateTestSeriesFragment;

public class FibAnswerClickListener implements View.OnClickListener {

    public final FIB_CreateTestSeriesFragment fragment;

    public final EditText answerText;

    public final Dialog dialog;

    public final TextView answerView;

    public FibAnswerClickListener(FIB_CreateTestSeriesFragment fragment, EditText answerText, Dialog dialog, TextView answerView) {
        this.fragment = fragment;
        this.answerText = answerText;
        this.dialog = dialog;
        this.answerView = answerView;
    }

    @Override
    public void onClick(View view) {
        // The trimmed input must be non-empty; whitespace-only text falls through to the toast at
        // the end, so the dialog stays open.
        if (!answerText.getText().toString().trim().equalsIgnoreCase("")) {
            dialog.dismiss();
            if (!TextUtils.isEmpty(answerText.getText())) {
                answerView.setText(answerText.getText().toString());
                // Marks the blank at selectedIndex as filled, then inserts its index and its text
                // at that same position, which shifts later entries right. selectedIndex must not
                // exceed the current list sizes, or the insert throws.
                fragment.answerOptions.get(fragment.selectedIndex).setSelected(true);
                fragment.selectedValues.add(fragment.selectedIndex, fragment.selectedIndex);
                fragment.selectedStrings.add(fragment.selectedIndex, answerText.getText().toString());

                // remove unselected element from final list
                if (fragment.selectedStrings.size() > 0 && fragment.selectedStrings.size() == 3) {
                    // With exactly three strings, one empty entry is dropped from both lists at
                    // the same index, and slot 2 is checked before slot 1. For example, ["a", "",
                    // "b"] keeps slot 2 and removes slot 1, giving ["a", "b"].
                    if (fragment.selectedStrings.get(2).equalsIgnoreCase("")) {
                        fragment.selectedStrings.remove(2);
                        fragment.selectedValues.remove(2);
                    } else if (fragment.selectedStrings.get(1).equalsIgnoreCase("")) {
                        fragment.selectedStrings.remove(1);
                        fragment.selectedValues.remove(1);
                    }
                }
                ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
                ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);

                // Only the toggle texts "H/E" and "E/H" copy the lists into testData, to the Hindi
                // and English questions respectively; any other text updates questionList alone.
                if (((TestCreateActivity) fragment.activity).languageToggle.getText().equals("H/E")) {
                    ((TestCreateActivity) fragment.activity).testData.getQuestionsHindi().get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
                    ((TestCreateActivity) fragment.activity).testData.getQuestionsHindi().get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);
                } else if (((TestCreateActivity) fragment.activity).languageToggle.getText().equals("E/H")) {
                    ((TestCreateActivity) fragment.activity).testData.getQuestions().get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
                    ((TestCreateActivity) fragment.activity).testData.getQuestions().get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);
                }
            } else {
                answerView.setText("Enter Answer");
                fragment.answerOptions.get(fragment.selectedIndex).setSelected(false);
                ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);
                ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
                if (((TestCreateActivity) fragment.activity).languageToggle.getText().equals("H/E")) {
                    ((TestCreateActivity) fragment.activity).testData.getQuestionsHindi().get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
                    ((TestCreateActivity) fragment.activity).testData.getQuestionsHindi().get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);
                } else if (((TestCreateActivity) fragment.activity).languageToggle.getText().equals("E/H")) {
                    ((TestCreateActivity) fragment.activity).testData.getQuestions().get(fragment.questionIndex).setSelectedValue(fragment.selectedValues);
                    ((TestCreateActivity) fragment.activity).testData.getQuestions().get(fragment.questionIndex).setSelectedString(fragment.selectedStrings);
                }
            }
            // The question counts as answered if at least one blank in answerOptions is marked
            // selected.
            boolean isSelectedAnswer = false;
            for (int i = 0; i < fragment.answerOptions.size(); i++) {
                if (fragment.answerOptions.get(i).isSelected()) {
                    isSelectedAnswer = true;
                    break;
                }
            }
            if (isSelectedAnswer) {
                String selectedAnswer = "";
                for (int i = 0; i < ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).getSelectedValue().size(); i++) {
                    // Builds a comma list with a trailing comma from the question's stored
                    // selected values; for example, [1, 2] gives "1,2,".
                    selectedAnswer = ConverterUtils.newStringBuilder(selectedAnswer).append(((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).getSelectedValue().get(i)).append(",").toString();
                }
                // When the list begins with the character 1, "0," is put in front, so "1,2,"
                // becomes "0,1,2,". An empty string is inserted at the front of selectedStrings
                // only while both lists have equal length, which stops being true once it has been
                // inserted.
                if (selectedAnswer.startsWith("1")) {
                    selectedAnswer = StringUtils.concat("0,", selectedAnswer);
                    if (fragment.selectedStrings.size() == fragment.selectedValues.size()) {
                        fragment.selectedStrings.add(0, "");
                    }
                }

                // set answer in arraylist
                ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setIsanswer(true, (fragment.selectedIndex + 1), selectedAnswer, fragment.selectedStrings);
                // The answer index passed on is 1-based (selectedIndex + 1), and the same
                // language-toggle rule decides which testData list also records it.
                if (((TestCreateActivity) fragment.getActivity()).languageToggle.getText().equals("H/E")) {
                    ((TestCreateActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionIndex).setIsanswer(true, fragment.selectedIndex + 1, selectedAnswer, fragment.selectedStrings);
                } else if (((TestCreateActivity) fragment.getActivity()).languageToggle.getText().equals("E/H")) {
                    ((TestCreateActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionIndex).setIsanswer(true, fragment.selectedIndex + 1, selectedAnswer, fragment.selectedStrings);
                }
            } else {
                ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setIsanswer(false, 0);
                // With no blank selected, the question is reset to unanswered with index 0, both
                // in questionList and in the testData list picked by the toggle.
                if (((TestCreateActivity) fragment.getActivity()).languageToggle.getText().equals("H/E")) {
                    ((TestCreateActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionIndex).setIsanswer(false, 0);
                } else if (((TestCreateActivity) fragment.getActivity()).languageToggle.getText().equals("E/H")) {
                    ((TestCreateActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionIndex).setIsanswer(false, 0);
                }
            }
            return;
        }
        Toast.makeText(fragment.activity, "Please enter answer", Toast.LENGTH_SHORT).show();
    }
}
