/*
 * Shows the solution of one question from a submitted test report: the question, its lettered
 * options, a status label, the correct and chosen answers, and the explanation. newInstance
 * serialises the whole report to JSON in the argument bundle along with the question index and
 * three more strings. onCreateView parses the report back, picks the question at that index and
 * fills the views. The status is decided by the state string first and by the correctness flag
 * only after that. The chosen letters come from the positions of "1" flags in the answer list, and
 * "-" is shown when no flag is set.
 */
package com.elranex.android.testmodule.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.Questions2;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.google.gson.Gson;

import app.checks.UiHelpers;

/**
 * The solution of one question of a submitted test: its options, whether the answer given was
 * correct, incorrect or not attempted, the correct answer and the explanation.
 */
public class ViewSolutionFragment extends Fragment {
    public Activity activity;
    public Questions2 question;
    public int position;
    public String questionType;
    public String testSegmentId;
    public String courseId;

    /**
     * Each fragment carries a full JSON copy of the report in its arguments. position must be a
     * valid index into the report's question list, or onCreateView throws when it calls get.
     */
    public static ViewSolutionFragment newInstance(int position, ResultTestSeries_Report report, String questionType, String testSegmentId, String courseId) {
        ViewSolutionFragment fragment = new ViewSolutionFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("report", new Gson().toJson(report));
        args.putString("question_type", questionType);
        args.putString("test_segment_id", testSegmentId);
        args.putString("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; passing true would try to add it twice.
        View view = inflater.inflate(R.layout.fragment_view_solution, container, false);
        activity = getActivity();
        position = getArguments().getInt("position");
        questionType = getArguments().getString("question_type");
        testSegmentId = getArguments().getString("test_segment_id");
        courseId = getArguments().getString("course_id");
        // If the parsed report has a null data object or a null question list, the next line
        // throws.
        ResultTestSeries_Report report = new Gson().fromJson(getArguments().getString("report"), ResultTestSeries_Report.class);
        // position is zero-based, and the header adds one, so index 0 is labelled Q.1.
        question = report.getData().getQuestions().get(position);

        ((TextView) view.findViewById(R.id.questionNumber)).setText("Q." + (position + 1));
        ((TextView) view.findViewById(R.id.questionTitle)).setText(question.getQuestion());
        StringBuilder options = new StringBuilder();
        // Only five option slots are read. A null or empty option is skipped, but each letter
        // stays tied to its slot, so filled options 1, 2 and 4 appear as A, B and D.
        String[] texts = {question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4(), question.getOption5()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null && !texts[i].isEmpty()) {
                // 'A' + i turns slot index 0 to 4 into the letters A to E.
                options.append((char) ('A' + i)).append(". ").append(texts[i]).append("\n");
            }
        }
        ((TextView) view.findViewById(R.id.optionsText)).setText(options.toString().trim());

        // answers holds one flag per option ("1" = chosen); the state tells whether it was answered.
        TextView stateText = view.findViewById(R.id.stateText);
        // Only a state equal to "answered", in any letter case, counts as attempted. A null or any
        // other state shows Unattempted even when answer flags are set.
        boolean attempted = question.getState() != null && question.getState().equalsIgnoreCase("answered");
        StringBuilder chosen = new StringBuilder();
        if (question.getAnswers() != null) {
            for (int i = 0; i < question.getAnswers().size(); i++) {
                if ("1".equals(question.getAnswers().get(i))) {
                    // Flag index i becomes the letter 'A' + i, joined by commas, so
                    // ["0","1","0","1"] gives "B,D". Any value other than exactly "1" counts as
                    // not chosen.
                    chosen.append(chosen.length() == 0 ? "" : ",").append((char) ('A' + i));
                }
            }
        }
        // Order matters here: an unattempted question is never shown as correct or incorrect,
        // whatever isCorrect holds.
        if (!attempted) {
            stateText.setText("Unattempted");
            UiHelpers.setBackgroundAndTextColor(stateText, R.drawable.circle_qr_grey, this, R.color.text_primary);
        } else if (question.getIsCorrect() != null && question.getIsCorrect() == 1) {
            stateText.setText("Correct");
            UiHelpers.setBackgroundAndTextColor(stateText, R.drawable.circle_qr_green_light, this, R.color.text_primary);
        } else {
            // Any attempted question whose isCorrect is null, 0 or any value other than 1 ends up
            // here.
            stateText.setText("Incorrect");
            UiHelpers.setBackgroundAndTextColor(stateText, R.drawable.circle_qr_red_light, this, R.color.text_primary);
        }
        ((TextView) view.findViewById(R.id.answerText)).setText("Correct Answer: " + question.getAnswer()
                + "\nYour Answer: " + (chosen.length() == 0 ? "-" : chosen));
        ((TextView) view.findViewById(R.id.descriptionText)).setText(question.getDescription() == null ? "" : question.getDescription());
        return view;
    }
}
