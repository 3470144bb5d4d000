package tasks;

import android.view.View;

import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.UserHistory.UserHistoryActivity;

import app.adapters.UserHistoryAdapter;

/**
 * Runnable keyed by kind: 5 moves the login screen's slogan pager on by one page, back to the
 * first after the last; 8 shows the watch history loaded in the background, or its empty layout.
 */
public class BackgroundTaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundTaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                LoginWithOtp activity = (LoginWithOtp) target;
                int next = activity.bannerPager.getCurrentItem() + 1;
                activity.bannerPager.setCurrentItem(next == activity.slogans.length ? 0 : next, true);
                break;
            case 8:
                UserHistoryActivity history = (UserHistoryActivity) target;
                if (history.HistoryList.size() > 0) {
                    history.emptyLayout.setVisibility(View.GONE);
                    history.recyclerView.setVisibility(View.VISIBLE);
                    history.adapter = new UserHistoryAdapter(history, history.HistoryList, history.database);
                    history.recyclerView.setAdapter(history.adapter);
                } else {
                    history.emptyLayout.setVisibility(View.VISIBLE);
                    history.recyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
