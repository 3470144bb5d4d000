/*
 * Keeps the solution screen in step with its ViewPager. Scrolling refreshes the activity's page
 * state. Selecting a page records the position, scrolls to and highlights the matching entry in
 * the question-number list, and updates the question counter.
 */
package app.revision.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.Webview.RevisionSolutionActivity;

import app.helpers.ConverterUtils;

public class RevisionSolutionPageListener implements ViewPager.OnPageChangeListener {
    public final RevisionSolutionActivity activity;

    public RevisionSolutionPageListener(RevisionSolutionActivity revisionSolutionActivity) {
        this.activity = revisionSolutionActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.refreshPageState();
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;

        activity.recyclerView.scrollToPosition(position);
        activity.recyclerView.getLayoutManager().smoothScrollToPosition(activity.recyclerView, new RecyclerView.State(), activity.currentPosition);
        // The selection is set before notifyDataSetChanged so that rebinding shows the new
        // highlight.
        activity.questionNumberAdapter.selectedPosition = position;
        activity.questionNumberAdapter.notifyDataSetChanged();
        // With no answers the counter is left unchanged. Positions start at 0, so page 2 of 10
        // shows "Question 3/10".
        if (activity.answers != null && activity.answers.size() > 0) {
            activity.questionCounter.setText(ConverterUtils.newStringBuilder("Question ").append(position + 1).append("/").append(activity.answers.size()).toString());
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
