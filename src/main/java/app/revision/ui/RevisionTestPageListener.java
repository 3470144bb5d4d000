/*
 * Keeps the revision test screen in step with its ViewPager. Selecting a page records the
 * position, then scrolls to and highlights the question-number entry. It then resets the answer
 * flag of a question whose answer position is -1, updates the counter and saves the position as
 * the last answered one. One second later it highlights the same position in the test pad.
 */
package app.revision.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.Webview.RevisionTest;

import app.helpers.ConverterUtils;

public class RevisionTestPageListener implements ViewPager.OnPageChangeListener {
    public final RevisionTest activity;

    public RevisionTestPageListener(RevisionTest revisionTest) {
        activity = revisionTest;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.onPageScrolling();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.recyclerView.scrollToPosition(position);
        activity.recyclerView.getLayoutManager().smoothScrollToPosition(activity.recyclerView, new RecyclerView.State(), activity.currentPosition);
        activity.questionNumberAdapter.selectedPosition = position;
        activity.questionNumberAdapter.notifyDataSetChanged();
        // Only questions whose answer position is -1 get setIsanswer(false, 0); questions that
        // have an answer position keep their state.
        if (activity.questions.get(position).getAnswerPosition() == -1) {
            activity.questions.get(position).setIsanswer(false, 0);
        }
        // The counter is updated only while a test session exists, and it counts from 1; for
        // example, position 4 of 20 shows "Question 5/20".
        if (activity.testSession != null) {
            activity.questionCounter.setText(ConverterUtils.newStringBuilder("Question ").append(position + 1).append("/").append(activity.questions.size()).toString());
        }
        activity.answerTracker.setLastanswerPosition(activity.currentPosition);
        // The pad update is posted 1000 ms later on the current thread's looper with the position
        // captured. During fast paging each post runs in order, so the last selection ends up
        // highlighted.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.testPadAdapter.selectedPosition = position;
                activity.testPadAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
