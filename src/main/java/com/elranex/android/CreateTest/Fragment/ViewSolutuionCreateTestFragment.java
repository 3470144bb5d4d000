/*
 * Shows the worked solution for one question of a user-made test. create picks the question from
 * the Hindi or English list and stores it as JSON in the arguments along with the given answer.
 * onCreateView parses it back and fills one text block with the given answer, the correct answer
 * and the description. The video-solution button shows only when the question has a valid solution
 * URL.
 */
package com.elranex.android.CreateTest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.TestseriesBase;

import app.listeners3.ActionInvoker;
import clicks.FunctionClickListener;

/**
 * The solution of one question of a created test: the question, the answer given, the right
 * answer and its explanation, in the language of lang ("H/E" English, "E/H" Hindi).
 */
public class ViewSolutuionCreateTestFragment extends Fragment {
    public Question question;
    public String givenAnswer = "";

    public static ViewSolutuionCreateTestFragment create(int position, TestseriesBase testSeries, String questionType, String givenAnswer, String lang) {
        ViewSolutuionCreateTestFragment fragment = new ViewSolutuionCreateTestFragment();
        Bundle args = new Bundle();
        // The Hindi list is used only when lang is E/H and that list exists; otherwise the English
        // list is indexed, so position must be valid in whichever list is chosen.
        Question question = "E/H".equals(lang) && testSeries.getData().getQuestionsHindi() != null
                ? testSeries.getData().getQuestionsHindi().get(position) : testSeries.getData().getQuestions().get(position);
        // Kept as JSON in the arguments bundle, which the framework restores when the fragment is
        // recreated.
        args.putString("question", new Gson().toJson(question));
        args.putString("question_type", questionType);
        args.putString("given_answer", givenAnswer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_revision_question, container, false);
        question = new Gson().fromJson(getArguments().getString("question"), Question.class);
        givenAnswer = getArguments().getString("given_answer", "");
        ((TextView) view.findViewById(R.id.questionTitle)).setText(question.getQuestion());
        TextView solution = view.findViewById(R.id.solutionText);
        solution.setVisibility(View.VISIBLE);
        // An empty given answer shows as a dash, for example Your answer: - followed by Correct
        // answer: C; the description line is added only when it is non-null.
        solution.setText("Your answer: " + (givenAnswer.isEmpty() ? "-" : givenAnswer) + "\nCorrect answer: " + question.getAnswer()
                + (question.getDescription() == null ? "" : "\n" + question.getDescription()));
        view.findViewById(R.id.titleEditText).setVisibility(View.GONE);
        // the video solution shows where the question has one, as on the question-bank solution
        View videoSolution = view.findViewById(R.id.videosolution);
        videoSolution.setVisibility(Helper.isValidUrl(question.getSolution_url()) ? View.VISIBLE : View.GONE);
        videoSolution.setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 1)));
        return view;
    }
}
