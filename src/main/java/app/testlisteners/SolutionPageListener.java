/*
 * Keeps the solution screen in step with its view pager. Every scroll frame asks the activity to
 * refresh its page state. Each newly selected page becomes currentPosition and is scrolled to in
 * the solution recycler. The same position is marked in the question-number adapter, and the
 * "Question n/total" counter is updated.
 */
package app.testlisteners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.CreateTest.Activity.CreateTestSolutionActivity;

public class SolutionPageListener implements ViewPager.OnPageChangeListener {
    public final CreateTestSolutionActivity activity;

    public SolutionPageListener(CreateTestSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame, not only when a page settles.
        activity.refreshPageState();
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // Jumps first, then animates, so the recycler reaches the page even if the smooth scroll
        // has far to go.
        activity.solutionRecycler.scrollToPosition(position);
        activity.solutionRecycler.getLayoutManager().smoothScrollToPosition(activity.solutionRecycler, new RecyclerView.State(), activity.currentPosition);
        activity.questionNumberAdapter.selectedPosition = position;
        activity.questionNumberAdapter.notifyDataSetChanged();

        // Skipped while answers is null or empty; selecting page 2 with 10 answers shows "Question
        // 3/10".
        if (activity.answers != null && activity.answers.size() > 0) {
            activity.questionCountText.setText("Question " + (activity.currentPosition + 1) + "/" + activity.answers.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
