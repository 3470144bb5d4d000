/*
 * Shows one fill-in-the-blank question of the running test, taken from
 * TestBaseActivity.questionList, and writes typed answers back into it. onCreateView splits the
 * question text into blanks and builds one row per blank, prefilled from any saved answer. A tap
 * on a blank opens openAnswerDialog, whose submit button calls saveAnswer. Answers live in two
 * parallel lists: selectedValues holds blank indices in the order they were first answered, and
 * selectedStrings holds the answer at the same position. blankList records for each blank whether
 * it has an answer, which lets saveAnswer count a blank in the section only once.
 */
package com.elranex.android.testmodule.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.SectioHashMap;

import java.util.ArrayList;

import listeners.ResetAnswerListener;

/**
 * One fill-in-the-blank question of the test. The question text holds a run of underscores for
 * each blank; a tap on a blank opens the answer dialog.
 */
public class FIB_TestSeriesFragment extends Fragment {
    public Activity activity;
    public int questionIndex;
    public String canReport;
    /**
     * One entry per blank, in the order the blanks appear in the text.
     */
    public ArrayList<Blank> blankList = new ArrayList<>();
    /**
     * The blank whose dialog was opened most recently.
     */
    public int blankIndex;
    /**
     * Runs parallel to selectedValues: entry k is the answer for blank selectedValues.get(k).
     */
    public ArrayList<String> selectedStrings = new ArrayList<>();
    public ArrayList<Integer> selectedValues = new ArrayList<>();

    public static class Blank {
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static FIB_TestSeriesFragment newInstance(int position, String canReport) {
        FIB_TestSeriesFragment fragment = new FIB_TestSeriesFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("can_report", canReport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fib_test_series, container, false);
        activity = getActivity();
        questionIndex = getArguments().getInt("position");
        canReport = getArguments().getString("can_report");
        Question question = ((TestBaseActivity) activity).questionList.get(questionIndex);
        if (question.getSelectedValue() != null) {
            // The saved lists are taken only when a value list exists; the string list is then
            // expected to line up with it.
            selectedValues = question.getSelectedValue();
            selectedStrings = question.getSelectedString();
        }
        ((TextView) view.findViewById(R.id.questionNumber)).setText("Q." + (questionIndex + 1));
        LinearLayout layout = view.findViewById(R.id.blankLayout);
        // Runs of three or more underscores mark blanks. The limit of -1 keeps a trailing empty
        // part, so "A ___ B ____" gives ["A ", " B ", ""] and two blanks. Text with no such run
        // yields one part and no blanks, and "__" is not a blank.
        String[] parts = question.getQuestion().split("_{3,}", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            blankList.add(new Blank());
            // Finds where blank i sits in the saved lists. answered also needs a string at that
            // spot, so if the value list is longer than the string list, the blank shows as empty.
            int saved = selectedValues.indexOf(i);
            boolean answered = saved >= 0 && saved < selectedStrings.size();
            blankList.get(i).setSelected(answered);
            layout.addView(createBlankView(parts[i], answered ? selectedStrings.get(saved) : "Enter Answer", answered, i));
        }
        // The text after the last blank goes below the rows, even when it is empty.
        TextView rest = new TextView(activity);
        rest.setText(parts[parts.length - 1]);
        layout.addView(rest);
        return view;
    }

    /**
     * A row of the text before a blank and the blank itself, showing its answer.
     */
    public View createBlankView(String text, String answer, boolean selected, final int index) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(activity);
        textView.setText(text);
        row.addView(textView);
        final TextView answerView = new TextView(activity);
        answerView.setText(answer);
        // Answered blanks use the selected background; others use the unselected one.
        answerView.setBackgroundResource(selected ? R.drawable.bg_mcq_selected : R.drawable.bg_mcq_unselected);
        answerView.setPadding(16, 8, 16, 8);
        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per row, so each blank opens its own dialog.
                openAnswerDialog(index, answerView);
            }
        });
        row.addView(answerView);
        return row;
    }

    public void openAnswerDialog(final int index, final TextView answerView) {
        blankIndex = index;
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_fib_answer);
        final EditText answerText = dialog.findViewById(R.id.answerEdit);
        // Only an answered blank prefills the box, so the "Enter Answer" placeholder is never
        // copied in.
        if (blankList.get(index).isSelected()) {
            answerText.setText(answerView.getText());
        }
        dialog.findViewById(R.id.resetBtn).setOnClickListener(new ResetAnswerListener(this, dialog, answerView));
        dialog.findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty after trimming is refused with a toast and the dialog stays
                // open; an accepted answer is stored trimmed.
                if (TextUtils.isEmpty(answerText.getText().toString().trim())) {
                    Toast.makeText(activity, "Please enter answer", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                saveAnswer(index, answerText.getText().toString().trim(), answerView);
            }
        });
        dialog.show();
    }

    /**
     * Stores the typed answer of a blank in the question and its copy in the other language, and
     * counts a newly answered blank in the current section.
     */
    public void saveAnswer(int index, String answer, TextView answerView) {
        TestBaseActivity testActivity = (TestBaseActivity) activity;
        answerView.setText(answer);
        answerView.setBackgroundResource(R.drawable.bg_mcq_selected);
        // Counts the blank in the current section only on its first answer, so editing an answered
        // blank leaves the count alone. A missing section entry is skipped.
        if (!blankList.get(index).isSelected()) {
            SectioHashMap sectioHashMap = testActivity.sectionMap.get(testActivity.currentSection);
            if (sectioHashMap != null) {
                sectioHashMap.setSectioncount(sectioHashMap.getSectioncount() + 1);
            }
        }
        blankList.get(index).setSelected(true);
        // An edited blank keeps its place and only its string changes; a new blank is appended to
        // both lists.
        int saved = selectedValues.indexOf(index);
        if (saved >= 0) {
            selectedStrings.set(saved, answer);
        } else {
            selectedValues.add(index);
            selectedStrings.add(answer);
        }
        StringBuilder value = new StringBuilder();
        // Builds the stored value as indices each followed by a comma: blanks answered in the
        // order 2 then 0 give "2,0,".
        for (Integer selectedValue : selectedValues) {
            value.append(selectedValue).append(",");
        }
        ArrayList<Question> copies = null;
        // The toggle's text picks the other-language list: "H/E" gives the Hindi list, "E/H" gives
        // the English list, and any other text means no copy. The copy at the same index gets the
        // same answer.
        if (testActivity.languageText.getText().equals("H/E")) {
            copies = testActivity.testData.getQuestionsHindi();
        } else if (testActivity.languageText.getText().equals("E/H")) {
            copies = testActivity.testData.getQuestions();
        }
        Question question = testActivity.questionList.get(questionIndex);
        question.setSelectedValue(selectedValues);
        question.setSelectedString(selectedStrings);
        // The blank is passed one-based, so blank 0 is sent as 1.
        question.setIsanswer(true, index + 1, value.toString(), selectedStrings);
        if (copies != null) {
            copies.get(questionIndex).setSelectedValue(selectedValues);
            copies.get(questionIndex).setSelectedString(selectedStrings);
            copies.get(questionIndex).setIsanswer(true, index + 1, value.toString(), selectedStrings);
        }
        // Redraws the question pads after the answer changes.
        testActivity.refreshPads();
    }
}
