/*
 * Serves as each page of the revision test pagers. newInstance stores the position and solution
 * flag as arguments. onCreateView takes the Question at that position from the host:
 * RevisionTest.questions, or otherwise RevisionSolutionActivity.answers, so only those two hosts
 * work. Options are rebuilt from the Question each time. In test mode, a tap writes the answer
 * into that shared Question and asks RevisionTest to redraw its number pads.
 */
package com.elranex.android.Webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.Question;


/**
 * One question of a revision test (or, with "solution", of its solutions): the options to pick
 * from, and a field to ask a doubt about it.
 */
public class RevisionSC_TestSeriesFragment extends Fragment {
    public Activity activity;
    public Question question;
    public int questionPosition;
    public boolean solution;
    public EditText titleEditText;
    public LinearLayout optionsLayout;

    public static RevisionSC_TestSeriesFragment newInstance(int position, boolean solution) {
        RevisionSC_TestSeriesFragment fragment = new RevisionSC_TestSeriesFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("solution", solution);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_revision_question, container, false);
        activity = getActivity();
        questionPosition = getArguments().getInt("position");
        solution = getArguments().getBoolean("solution");
        question = activity instanceof RevisionTest ? ((RevisionTest) activity).questions.get(questionPosition)
                : ((RevisionSolutionActivity) activity).answers.get(questionPosition);
        titleEditText = view.findViewById(R.id.titleEditText);
        optionsLayout = view.findViewById(R.id.optionsLayout);
        ((TextView) view.findViewById(R.id.questionTitle)).setText(question.getQuestion());
        if (solution) {
            TextView solutionText = view.findViewById(R.id.solutionText);
            solutionText.setText(question.getDescription());
            solutionText.setVisibility(View.VISIBLE);
        }
        showOptions();
        return view;
    }

    public void showOptions() {
        optionsLayout.removeAllViews();
        String[] options = {question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4(),
                question.getOption5(), question.getOption6(), question.getOption7(), question.getOption8()};
        // Empty or null options are skipped but keep their slot number. For example, with option 3
        // empty, the rows read 1, 2 and 4, and 4 is the payload of the last row.
        for (int i = 0; i < options.length; i++) {
            if (options[i] != null && !options[i].isEmpty()) {
                // An option counts as chosen only if the question is marked answered and its
                // stored answer position equals this slot.
                boolean chosen = question.isIsanswer() && question.getAnswerPosition() == i + 1;
                optionsLayout.addView(createOptionView(options[i], String.valueOf(i + 1), chosen, i + 1));
            }
        }
    }

    /** The row of option number; in a solution the right option is marked, else a tap picks it. */
    public View createOptionView(String text, String payload, boolean selected, int number) {
        TextView option = new TextView(activity);
        option.setText(number + ". " + text);
        option.setPadding(16, 16, 16, 16);
        // In solution mode the payload, which is the slot number as text, is compared with the
        // question's answer. Because of the else, a chosen option that is also right gets the
        // right-answer background.
        if (solution && payload.equals(question.getAnswer())) {
            option.setBackgroundResource(R.drawable.bg_mcq_selected);
        } else if (selected) {
            option.setBackgroundResource(R.drawable.circle_unselect);
        }
        // Only test mode takes taps, so the cast to RevisionTest below is reached only under that
        // host.
        if (!solution) {
            option.setOnClickListener(v -> {
                question.setAnswerPosition(number);
                question.setIsanswer(true, 1, payload, new java.util.ArrayList());
                // The rows are rebuilt so the new choice shows, and then the host's number pads
                // are refreshed.
                showOptions();
                ((RevisionTest) activity).refreshPageState();
            });
        }
        return option;
    }
}
