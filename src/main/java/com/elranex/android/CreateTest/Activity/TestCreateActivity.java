/*
 * Runs a generated test on the shared test screen of TestBaseActivity, choosing for each question
 * either a fill-in-the-blank or a choice fragment by question type. Each shown question is
 * recorded as the last answered position on the test's basic data. Submitting stops the timer and
 * puts the result fragment in the container.
 */
package com.elranex.android.CreateTest.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.CreateTest.Fragment.FIB_CreateTestSeriesFragment;
import com.elranex.android.CreateTest.Fragment.SC_CreateTestSeriesFragment;
import com.elranex.android.CreateTest.Fragment.TestCreateResult;
import com.elranex.android.R;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.TestBasicInst;

import java.util.ArrayList;
import java.util.List;

import app.testlisteners.LanguageToggleListener;

/**
 * Takes a test made with CreateTestActivity: the test screen, with the created test's question
 * fragments; submitting shows the result here, worked out from the answers.
 */
public class TestCreateActivity extends TestBaseActivity {
    /**
     * A static alias of the inherited color array; colorList below holds the same values boxed, in
     * the same order.
     */
    public static int[] circleColors = circleColorCodes;
    public TextView languageToggle;
    public TextView questionCountText;
    public View bottomBar;
    public TestBasicInst answerTracker;
    public List<Integer> colorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageToggle = languageText;
        questionCountText = findViewById(R.id.sectionText);
        bottomBar = findViewById(R.id.actionButton);
        for (int color : circleColors) {
            colorList.add(color);
        }
        languageToggle.setOnClickListener(new LanguageToggleListener(this));
    }

    @Override
    public void showQuestion(int position) {
        super.showQuestion(position);
        answerTracker = testData.getTestBasic();
        answerTracker.setLastanswerPosition(position);
        // Only the exact type "FIB" gets the fill-in-the-blank fragment; any other type, null
        // included, goes to the choice fragment with its type passed along.
        if ("FIB".equals(questionList.get(position).getQuestionType())) {
            loadFragment(FIB_CreateTestSeriesFragment.create(position), "selection", "1");
        } else {
            loadFragment(SC_CreateTestSeriesFragment.create(position, questionList.get(position).getQuestionType()), "selection", "1");
        }
    }

    public void loadFragment(Fragment fragment, String tag, String type) {
        makeFragment(fragment, tag, type);
    }

    public void refreshPageState() {
        refreshPads();
    }

    @Override
    public void submitTest() {
        // The timer is cancelled first so it cannot fire once the result is shown; a null timer is
        // skipped.
        if (timer != null) {
            timer.cancel();
        }
        fragmentContainer.setVisibility(View.VISIBLE);
        makeFragment(new TestCreateResult(), "result", "1");
    }
}
