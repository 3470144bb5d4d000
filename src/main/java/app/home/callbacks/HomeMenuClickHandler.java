/*
 * Routes a drawer menu tap to a screen by matching the item's display name against fixed strings
 * and asking the home activity to open it. Five items open by class and two by class name string.
 * A name that matches no case does nothing.
 */
package app.home.callbacks;

import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.home.Activity.SettingsActivity;
import com.elranex.android.home.model.Menu;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.referearn.activity.ReferEarnActivity;

import app.payment.clicks.NavigationMenuAdapter;

/**
 * The drawer menu of the home screen: each item opens its screen by its name.
 */
public class HomeMenuClickHandler implements NavigationMenuAdapter.MenuItemListener {
    public final HomeActivity activity;

    public HomeMenuClickHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public void onMenuClick(Menu menu) {
        // A switch on a String uses equals, so the match is exact and case-sensitive; a changed
        // label stops opening its screen. A null name throws NullPointerException.
        switch (menu.getName()) {
            case "My Profile":
                activity.open(ProfileActivity.class);
                break;
            case "My Library":
                activity.open(MyLibraryActivty.class);
                break;
            case "Refer & Earn":
                activity.open(ReferEarnActivity.class);
                break;
            case "Purchase History":
                activity.open(PurchaseHistory.class);
                break;
            case "Settings":
                activity.open(SettingsActivity.class);
                break;
            case "Watch History":
                // These two go by fully qualified name, so each string must match that class's
                // package and name exactly.
                activity.open("com.elranex.android.UserHistory.UserHistoryActivity");
                break;
            case "Notifications":
                activity.open("com.elranex.android.Notification.Notification");
                break;
        }
    }
}
