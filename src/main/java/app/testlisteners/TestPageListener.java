/*
 * Drives the question-creation screen as its pager changes page. Scroll frames trigger the
 * activity's page-state refresh. Selecting a page updates currentPosition, scrolls and highlights
 * the question-number strip, and refreshes the counter. It also records the position with the
 * answer tracker. One second later, it highlights the same question in the test pad.
 */
package app.testlisteners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;

public class TestPageListener implements ViewPager.OnPageChangeListener {
    public final TestCreateActivity activity;

    public TestPageListener(TestCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.refreshPageState();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.questionNumberRecycler.scrollToPosition(position);
        activity.questionNumberRecycler.getLayoutManager().smoothScrollToPosition(activity.questionNumberRecycler, new RecyclerView.State(), activity.currentPosition);
        activity.questionNumberAdapter.selectedPosition = position;
        activity.questionNumberAdapter.notifyDataSetChanged();
        // A stored answer position of -1 resets the question through setIsanswer(false, 0).
        if (activity.questionList.get(position).getAnswerPosition() == -1) {
            activity.questionList.get(position).setIsanswer(false, 0);
        }

        if (activity.testSeries != null) {
            // Shown only once testSeries is set; page 0 of 25 questions reads "Question 1/25".
            activity.questionCountText.setText("Question " + (position + 1) + "/" + activity.questionList.size());
        }
        activity.answerTracker.setLastanswerPosition(activity.currentPosition);
        // Highlight the selected question in the test pad after a short delay
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the position captured when this page was selected, so after quick swipes
                // each post sets its own position and the last one to run wins.
                activity.testPadAdapter.selectedPosition = position;
                activity.testPadAdapter.notifyDataSetChanged();
            }
        }, 1000);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
