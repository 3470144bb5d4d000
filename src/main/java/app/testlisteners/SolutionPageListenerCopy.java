/*
 * Ties the solution pager to the rest of the solution screen. Scroll frames trigger the activity's
 * page-state refresh. A selected page updates currentPosition and scrolls the solution recycler
 * there. It also highlights the matching question number and rewrites the question counter.
 */
package app.testlisteners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.CreateTest.Activity.CreateTestSolutionActivity;

public class SolutionPageListenerCopy implements ViewPager.OnPageChangeListener {
    public final CreateTestSolutionActivity activity;

    public SolutionPageListenerCopy(CreateTestSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called continuously while the pager is dragged or settling.
        activity.refreshPageState();
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.solutionRecycler.scrollToPosition(position);
        // Follows the instant scrollToPosition above with an animated one, using a fresh
        // RecyclerView.State.
        activity.solutionRecycler.getLayoutManager().smoothScrollToPosition(activity.solutionRecycler, new RecyclerView.State(), activity.currentPosition);
        activity.questionNumberAdapter.selectedPosition = position;
        activity.questionNumberAdapter.notifyDataSetChanged();

        // The answers list sets the total; with 5 answers, selecting page 0 shows "Question 1/5".
        if (activity.answers != null && activity.answers.size() > 0) {
            activity.questionCountText.setText("Question " + (activity.currentPosition + 1) + "/" + activity.answers.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
