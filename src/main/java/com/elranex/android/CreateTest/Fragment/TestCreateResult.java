/*
 * Scores a user-made test when its result page is built. It walks the host activity's question
 * list, takes each question's given answer and counts it as correct, incorrect or unattempted. It
 * then fills the result layout, hiding the rank, leaderboard and video parts. The answers are kept
 * in question order, and the solutions button stores the test as JSON in preferences and opens the
 * solution screen with that answer list.
 */
package com.elranex.android.CreateTest.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.elranex.android.CreateTest.Activity.CreateTestSolutionActivity;
import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.TestseriesBase;

import java.util.ArrayList;

import app.prefs.PrefsManager;

/**
 * The result of a created test, worked out from the answers: correct, incorrect, unattempted,
 * and the way to its solutions.
 */
public class TestCreateResult extends Fragment {
    public Activity activityContext;
    public TestseriesBase testSeriesBase;
    public ArrayList<String> answerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        activityContext = getActivity();
        // The host must be TestCreateActivity; the cast throws for any other activity.
        TestCreateActivity activity = (TestCreateActivity) activityContext;
        testSeriesBase = activity.testSeries;
        int correct = 0, incorrect = 0, unattempted = 0;
        for (Question question : activity.questionList) {
            String answer = TestBaseActivity.answerOf(question);
            // Appended in question order, so index i of answerList is question i's answer.
            answerList.add(answer);
            // An empty answer counts as unattempted and is never compared; a non-empty one is
            // correct only on an exact, case-sensitive match with the stored answer.
            if (answer.isEmpty()) {
                unattempted++;
            } else if (answer.equals(question.getAnswer())) {
                // Marks show this count over the full list size: 10 questions with 6 right, 2
                // wrong and 2 blank give Marks: 6/10, and wrong answers take nothing off.
                correct++;
            } else {
                incorrect++;
            }
        }
        ((TextView) view.findViewById(R.id.test_name)).setText(activity.testName);
        ((TextView) view.findViewById(R.id.marksText)).setText("Marks: " + correct + "/" + activity.questionList.size());
        view.findViewById(R.id.rankText).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.correctText)).setText("Correct: " + correct);
        ((TextView) view.findViewById(R.id.incorrectText)).setText("Incorrect: " + incorrect);
        ((TextView) view.findViewById(R.id.unattemptedText)).setText("Unattempted: " + unattempted);
        view.findViewById(R.id.leaderBoardBtn).setVisibility(View.GONE);
        view.findViewById(R.id.resultVideoBtn).setVisibility(View.GONE);
        view.findViewById(R.id.viewSolutionBtn).setOnClickListener(v -> onViewClicked(this, v));
        return view;
    }

    /** View solutions: the test and the answers given go to CreateTestSolutionActivity. */
    public static void onViewClicked(TestCreateResult result, View view) {
        if (view.getId() == R.id.viewSolutionBtn) {
            // commit writes synchronously, so the stored test is in place before the solution
            // activity is started.
            PrefsManager.getInstance().editor.putString("testseriesBase", new Gson().toJson(result.testSeriesBase)).commit();
            Intent intent = new Intent(result.activityContext, CreateTestSolutionActivity.class);
            intent.putExtra("answerlist", result.answerList);
            Helper.openActivity(intent, result.activityContext);
        }
    }
}
