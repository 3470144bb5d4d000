/*
 * Rebuilds every solution page in the other language when the language toggle is clicked, then
 * returns the pager to the page that was showing. The label decides the direction and is flipped
 * afterwards, even when the target list is null or empty and nothing is rebuilt.
 */
package app.testlisteners;

import android.view.View;

import com.elranex.android.CreateTest.Activity.CreateTestSolutionActivity;
import com.elranex.android.CreateTest.Fragment.ViewSolutuionCreateTestFragment;

import app.helpers.ConverterUtils;

public class SolutionSwitchClickListener implements View.OnClickListener {
    public final CreateTestSolutionActivity activity;

    public SolutionSwitchClickListener(CreateTestSolutionActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // Read before the fragments are replaced so the same page can be reselected after
        // notifyDataSetChanged.
        int currentItem = activity.viewPager.getCurrentItem();

        if (activity.languageToggle.getText().equals("H/E")) {

            // Hindi branch; each new fragment receives the label it is about to switch to ("E/H").
            if (activity.testSeries.getData().getQuestionsHindi() != null && activity.testSeries.getData().getQuestionsHindi().size() > 0) {
                // Overwrites by index, so fragments and answers must already hold at least as many
                // entries as there are Hindi questions.
                for (int i = 0; i < activity.testSeries.getData().getQuestionsHindi().size(); i++) {
                    activity.fragments.set(i, ViewSolutuionCreateTestFragment.create(i, activity.testSeries,
                            activity.testSeries.getData().getQuestionsHindi().get(i).getQuestionType(), activity.answers.get(i), "E/H"));

                }
                activity.pagerAdapter.notifyDataSetChanged();
                activity.viewPager.setCurrentItem(currentItem);


            }
            activity.languageToggle.setText("E/H");
        } else if (activity.languageToggle.getText().equals("E/H")) {


            // The loop bound comes from ConverterUtils.countQuestions, while the types come from
            // getQuestions, so every index below that count must exist in both lists.
            if (activity.testSeries.getData().getQuestions() != null && ConverterUtils.countQuestions(activity.testSeries) > 0) {
                for (int i = 0; i < ConverterUtils.countQuestions(activity.testSeries); i++) {
                    activity.fragments.set(i, ViewSolutuionCreateTestFragment.create(i, activity.testSeries,
                            activity.testSeries.getData().getQuestions().get(i).getQuestionType(), activity.answers.get(i), "H/E"));

                }
                activity.pagerAdapter.notifyDataSetChanged();
                activity.viewPager.setCurrentItem(currentItem);

            }
            activity.languageToggle.setText("H/E");

        }

    }
}
