/*
 * Shows one multiple-choice question of the running test, taken from
 * TestBaseActivity.questionList, and passes taps on to shared listeners. onCreateView builds the
 * option rows and publishes them as the activity's optionList. Before the adapter exists, it
 * points TestBaseActivity's static selection state at this question. Option taps go through
 * QuestionAnswerListener and then refresh the question pads, and removals go to
 * SelectionRemoveListener. The reset button clears the choice and marks the question unanswered,
 * and the report button opens a dialog when the question may be reported.
 */
package com.elranex.android.testmodule.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.Social;
import com.elranex.android.testmodule.model.mcSelection;

import java.util.ArrayList;

import app.test.mcq.McqOptionAdapter;
import listeners.QuestionAnswerListener;
import listeners.ReportSubmitListener;
import listeners.SelectionRemoveListener;

/**
 * One multiple-choice question of the test. "MC" questions take several options; every other
 * type takes one, a new tap replacing the old choice.
 */
public class SC_TestSeriesFragment extends Fragment {
    public Activity activity;
    public int questionPosition;
    public String questionType;
    public String canReport;
    /**
     * Holds mcSelection entries. resetSelectionState casts each one, so anything else placed here
     * fails with a ClassCastException.
     */
    public ArrayList selectedList = new ArrayList();
    public ArrayList selectedList2 = new ArrayList();
    public ArrayList<Integer> answerPositions = new ArrayList<>();
    public int answerStatus;
    public TextView titleView;
    public McqOptionAdapter optionAdapter;
    public RecyclerView.Adapter selectionAdapter;
    public RecyclerView.Adapter selection2Adapter;

    public static SC_TestSeriesFragment newInstance(int position, String questionType, String canReport) {
        SC_TestSeriesFragment fragment = new SC_TestSeriesFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("question_type", questionType);
        args.putString("can_report", canReport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_test_series, container, false);
        activity = getActivity();
        questionPosition = getArguments().getInt("position");
        questionType = getArguments().getString("question_type");
        canReport = getArguments().getString("can_report");
        TestBaseActivity testActivity = (TestBaseActivity) activity;
        Question question = testActivity.questionList.get(questionPosition);
        // Missing lists are created on the question, so the code below and the listeners always
        // have a list to read and clear.
        if (question.getSelcted() == null) {
            question.setSelcted(new ArrayList());
        }
        if (question.getSelcted2() == null) {
            question.setSelcted2(new ArrayList());
        }
        selectedList = question.getSelcted();
        selectedList2 = question.getSelcted2();

        ((TextView) view.findViewById(R.id.questionNumber)).setText("Q." + (questionPosition + 1));
        titleView = view.findViewById(R.id.questionTitle);
        titleView.setText(question.getQuestion());

        ArrayList<Social> options = new ArrayList<>();
        // There are up to eight option slots. Letters follow the slot, not the count, so with
        // option3 empty the rows read A, B, D.
        String[] texts = {question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4(),
                question.getOption5(), question.getOption6(), question.getOption7(), question.getOption8()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null && !texts[i].isEmpty()) {
                Social option = new Social();
                option.name = texts[i];
                option.option = String.valueOf((char) ('A' + i));
                options.add(option);
            }
        }
        // Each new question view replaces the activity's option list with its own.
        testActivity.optionList = options;
        // Runs before the adapter is built, so the first draw sees this question's selection state
        // rather than the previous question's.
        resetSelectionState();

        optionAdapter = new McqOptionAdapter(activity, options, questionPosition);
        optionAdapter.colorIndexListener = new SelectionRemoveListener(this);
        final QuestionAnswerListener answerListener = new QuestionAnswerListener(this);
        optionAdapter.optionClickListener = new McqOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(View v, Social option, int position, int selectedBgColor, int selectedCircleColor, boolean shouldUpdateSelection) {
                answerListener.onOptionClick(v, option, position, selectedBgColor, selectedCircleColor, shouldUpdateSelection);
                // After an "MC" tap, the static state returns to no current choice and waiting, so
                // the next tap adds an option instead of replacing one.
                if ("MC".equals(questionType)) {
                    TestBaseActivity.selectedIndex = -1;
                    TestBaseActivity.awaitingSelection = true;
                }
                ((TestBaseActivity) activity).refreshPads();
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.optionsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(optionAdapter);

        View reportButton = view.findViewById(R.id.reportBtn);
        // Shown only when canReport is exactly "1"; null or any other value hides it.
        reportButton.setVisibility("1".equals(canReport) ? View.VISIBLE : View.GONE);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReportDialog();
            }
        });
        view.findViewById(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAnswer();
            }
        });
        return view;
    }

    /**
     * Points the shared selection state at this question: a single-choice question with an answer
     * replaces it on the next tap, an unanswered one (or any "MC" question) waits for a tap.
     */
    public void resetSelectionState() {
        // Starts from no choice and waiting, so a question with no selected entry stays that way.
        TestBaseActivity.selectedIndex = -1;
        TestBaseActivity.awaitingSelection = true;
        if (!"MC".equals(questionType)) {
            // The last selected entry in the list wins. Example: entries at positions 0 (not
            // selected) and 2 (selected) give selectedIndex 2 and awaitingSelection false.
            for (Object entry : selectedList) {
                if (((mcSelection) entry).isSelect()) {
                    TestBaseActivity.selectedIndex = ((mcSelection) entry).getPosition();
                    TestBaseActivity.awaitingSelection = false;
                }
            }
        }
    }

    /**
     * The report dialog: a category, a description, and ReportSubmitListener to send them.
     */
    public void openReportDialog() {
        Dialog dialog = new Dialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_report_question, null, false);
        dialog.setContentView(dialogView);
        RadioGroup group = dialogView.findViewById(R.id.reportGroup);
        EditText description = dialogView.findViewById(R.id.reportText);
        // The listener gets an empty one-slot RadioButton array along with the group, the text box
        // and the dialog.
        dialogView.findViewById(R.id.sendReportBtn).setOnClickListener(new ReportSubmitListener(this, group, new RadioButton[1], dialogView, description, dialog));
        dialog.show();
    }

    public void resetAnswer() {
        TestBaseActivity testActivity = (TestBaseActivity) activity;
        // Clears the selection list taken from the question in onCreateView.
        selectedList.clear();
        answerPositions.clear();
        // Marks the question unanswered, with 0 as its value.
        testActivity.questionList.get(questionPosition).setIsanswer(false, 0);
        // Recomputes the shared state from the now empty list, which leaves no choice and waiting
        // for a tap.
        resetSelectionState();
        // Redraws all option rows from the cleared state.
        optionAdapter.notifyDataSetChanged();
        testActivity.refreshPads();
    }
}
