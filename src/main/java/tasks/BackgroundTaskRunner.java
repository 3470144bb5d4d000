package tasks;

import com.elranex.android.Login.Activity.LoginWithOtp;

/**
 * Runnable keyed by kind: 5 moves the login screen's slogan pager on by one page, back to the
 * first after the last.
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
        }
    }
}
