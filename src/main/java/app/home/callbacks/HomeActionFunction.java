/*
 * Runs one of two home-screen actions chosen by the mode set at construction; each shows the
 * no-internet dialog instead when offline. Mode 0 hands the activity to Helper.launchFromHome. Any
 * other mode records create-test analytics, then opens CreateTestActivity with frag_type
 * "create_test_one" and the app's slide transition.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import analytics.EventTracker;
import app.prefs.PrefsManager;

import com.elranex.android.CreateTest.Activity.CreateTestActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.pojo.Userinfo.Data;

import kotlin.jvm.functions.Function0;

public final class HomeActionFunction implements Function0 {
    /**
     * 0 selects the launch-from-home action; every other value selects the create-test action.
     */
    public final int mode;
    public final HomeActivity home;

    public HomeActionFunction(HomeActivity home, int flagMode) {
        this.mode = flagMode;
        this.home = home;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        HomeActivity hmHomeActivity;
        switch (mode) {
            case 0:
                hmHomeActivity = this.home;
                activity = HomeActivity.activityInstance;
                if (!Helper.isNetworkConnected(hmHomeActivity)) {
                    Helper.showNoInternetDialog(hmHomeActivity);
                } else {
                    Helper.launchFromHome(hmHomeActivity);
                }

                return null;
            default:
                hmHomeActivity = this.home;

                // Log the create-test click
                EventTracker tracker = hmHomeActivity.eventTracker;
                // The event name and the bundle's only key and value are all "create_test".
                Bundle bundle = new Bundle();
                bundle.putString("create_test", "create_test");
                tracker.firebaseAnalytics.a("create_test", bundle);

                Data userData = hmHomeActivity.userData;
                // The hamburger-click event needs the user's id and mobile, so it is skipped when
                // userData is null; both events are recorded even if the device then turns out to
                // be offline.
                if (userData != null) {
                    hmHomeActivity.eventTracker.logHamburgerClick(userData.getId(), hmHomeActivity.userData.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""), hmHomeActivity.sourceScreen, "create_test");
                }

                if (!Helper.isNetworkConnected(hmHomeActivity)) {
                    Helper.showNoInternetDialog(hmHomeActivity);
                } else {
                    Intent intent = new Intent(hmHomeActivity, CreateTestActivity.class);
                    intent.putExtra("frag_type", "create_test_one");
                    hmHomeActivity.startActivity(intent);
                    hmHomeActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }

                return null;
        }
    }
}
