/*
 * Switches the question-creation screen between the Hindi question list and the list from
 * getQuestions when the language toggle is clicked. The toggle's own label is the only record of
 * which list is showing. Each switch replaces the activity's questionList and builds fresh
 * test-pad and question-number adapters around it. It then reattaches both recyclers with new
 * layout managers, flips the label and reloads the fragment for the question at currentPosition.
 * All state lives in the activity's public fields, which this listener reads and overwrites
 * directly.
 */
package app.testlisteners;

import app.checks.StringUtils;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.FIB_CreateTestSeriesFragment;
import com.elranex.android.CreateTest.Fragment.SC_CreateTestSeriesFragment;
import com.elranex.android.R;
import com.elranex.android.Utils.LinearLayoutManagerWithSmoothScroller;

import app.test.mcq.QuestionNumberAdapter;
import app.test.mcq.TestPadAdapter;

public class LanguageToggleListener implements View.OnClickListener {
    /**
     * Owner of every field this listener touches; it is also passed into both adapters it builds.
     */
    public final TestCreateActivity activity;

    public LanguageToggleListener(TestCreateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // "H/E" means the getQuestions list is showing and a click moves to Hindi; "E/H" means the
        // reverse. Any other label makes the click do nothing.
        if (activity.languageToggle.getText().equals("H/E")) {
            // Replaced first, because the adapters below and the fragment lookup at the end all
            // read questionList.
            activity.questionList = activity.testData.getQuestionsHindi();
            activity.testPadAdapter = new TestPadAdapter(activity.questionList, activity, null, R.layout.single_row_testpad_no, activity, "0");
            activity.questionNumberAdapter = new QuestionNumberAdapter(activity.questionList, activity, null, R.layout.single_row_testpad_no, activity);
            activity.testPadRecycler.setAdapter(activity.testPadAdapter);
            // Six columns laid out vertically, so for example 20 questions fill three full rows
            // and two cells of a fourth.
            GridLayoutManager testPadLayoutManager = new GridLayoutManager(activity, 6, LinearLayoutManager.VERTICAL, false);
            activity.testPadRecycler.setLayoutManager(testPadLayoutManager);
            StringUtils.attachRecycler(activity.testPadRecycler);

            activity.questionNumberRecycler.setAdapter(activity.questionNumberAdapter);
            LinearLayoutManagerWithSmoothScroller questionListLayoutManager = new LinearLayoutManagerWithSmoothScroller(activity, LinearLayoutManager.HORIZONTAL, false);
            activity.questionNumberRecycler.setLayoutManager(questionListLayoutManager);
            StringUtils.attachRecycler(activity.questionNumberRecycler);
            // Flipped after the recyclers are rebuilt so the next click takes the other branch.
            activity.languageToggle.setText("E/H");
            // Picks the fragment from the type of the question at currentPosition in the new list,
            // so that index must exist there or get throws IndexOutOfBoundsException. A null type
            // throws NullPointerException from the String switch. "FIB" gets its own fragment,
            // while "MT" and every other type load the selection fragment with the type passed on.
            switch (activity.questionList.get(activity.currentPosition).getQuestionType()) {
                default:
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.loadFragment(SC_CreateTestSeriesFragment.create(activity.currentPosition, activity.questionList.get(activity.currentPosition).getQuestionType()), "selection", "1");
                    break;
                case "FIB":
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.loadFragment(FIB_CreateTestSeriesFragment.create(activity.currentPosition), "selection", "1");
                    break;
                case "MT":
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.loadFragment(SC_CreateTestSeriesFragment.create(activity.currentPosition, activity.questionList.get(activity.currentPosition).getQuestionType()), "selection", "1");
                    break;

            }
        } else if (activity.languageToggle.getText().equals("E/H")) {
            // Same steps as the Hindi branch, but with the getQuestions list and the label set
            // back to "H/E".
            activity.questionList = activity.testData.getQuestions();
            activity.testPadAdapter = new TestPadAdapter(activity.questionList, activity, null, R.layout.single_row_testpad_no, activity, "0");
            activity.questionNumberAdapter = new QuestionNumberAdapter(activity.questionList, activity, null, R.layout.single_row_testpad_no, activity);
            activity.testPadRecycler.setAdapter(activity.testPadAdapter);
            GridLayoutManager testPadLayoutManager = new GridLayoutManager(activity, 6, LinearLayoutManager.VERTICAL, false);
            activity.testPadRecycler.setLayoutManager(testPadLayoutManager);
            StringUtils.attachRecycler(activity.testPadRecycler);

            activity.questionNumberRecycler.setAdapter(activity.questionNumberAdapter);
            LinearLayoutManagerWithSmoothScroller questionListLayoutManager = new LinearLayoutManagerWithSmoothScroller(activity, LinearLayoutManager.HORIZONTAL, false);
            activity.questionNumberRecycler.setLayoutManager(questionListLayoutManager);
            StringUtils.attachRecycler(activity.questionNumberRecycler);
            activity.languageToggle.setText("H/E");
            // Same type-based choice as above, read from the getQuestions list.
            switch (activity.questionList.get(activity.currentPosition).getQuestionType()) {
                default:
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.loadFragment(SC_CreateTestSeriesFragment.create(activity.currentPosition, activity.questionList.get(activity.currentPosition).getQuestionType()), "selection", "1");
                    break;
                case "FIB":
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.loadFragment(FIB_CreateTestSeriesFragment.create(activity.currentPosition), "selection", "1");
                    break;
                case "MT":
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.loadFragment(SC_CreateTestSeriesFragment.create(activity.currentPosition, activity.questionList.get(activity.currentPosition).getQuestionType()), "selection", "1");
                    break;

            }

        }
    }
}
