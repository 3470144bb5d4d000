/*
 * One Robolectric test that opens CouponActivity from the home menu against a scripted
 * coupon/get_coupon reply, then walks its three tabs. The reply has two coupons each under
 * available, redeemed and expired. Each tab's fragment fills its own RecyclerView, so the test
 * waits for two rows before touching them. Tapping a coupon's eligible link has four outcomes
 * here: EligibleCoursesActivity with the coupon's courses and discount, a toast of its
 * exceed_message, a no-courses toast, or, for an all-course coupon, a toast and the screen
 * closing.
 */
package com.elranex.android.Coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Coupon.Activity.CouponActivity;
import com.elranex.android.Coupon.Activity.EligibleCoursesActivity;
import com.elranex.android.R;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The user's coupons in their tabs; a coupon's eligible courses, its limit message, or all courses. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest extends ServerTest {

    @Test
    public void couponsShowInTheirTabsAndLeadToTheirCourses() throws Exception {
        // ALL10 has is_all_course 1, and PHY20 lists two courses. Both redeemed coupons carry
        // exceed_message "Used up", and both expired ones have empty course lists.
        reply("coupon/get_coupon", "{\"status\":\"true\",\"data\":{\"available\":["
                + "{\"id\":\"1\",\"coupon_code\":\"ALL10\",\"discount\":\"10%\",\"valid_till\":\"31 Dec\",\"exceed_message\":\"\",\"is_all_course\":\"1\"},"
                + "{\"id\":\"2\",\"coupon_code\":\"PHY20\",\"discount\":\"20%\",\"exceed_message\":\"\",\"is_all_course\":\"0\","
                + "\"courses\":[{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"499\"},{\"id\":\"26\",\"title\":\"Physics Lite\",\"mrp\":\"299\"}]}],"
                + "\"redeemed\":[{\"id\":\"3\",\"coupon_code\":\"USED5\",\"discount\":\"5%\",\"exceed_message\":\"Used up\",\"is_all_course\":\"0\"},"
                + "{\"id\":\"4\",\"coupon_code\":\"USED6\",\"discount\":\"6%\",\"exceed_message\":\"Used up\",\"is_all_course\":\"0\"}],"
                + "\"expired\":[{\"id\":\"5\",\"coupon_code\":\"OLD50\",\"discount\":\"50%\",\"exceed_message\":\"\",\"is_all_course\":\"0\",\"courses\":[]},"
                + "{\"id\":\"6\",\"coupon_code\":\"OLD40\",\"discount\":\"40%\",\"exceed_message\":\"\",\"is_all_course\":\"0\",\"courses\":[]}]}}");
        // The Intent comes from startFromHome with the menu and coupons view ids.
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, startFromHome(CouponActivity.class, R.id.menuIV, R.id.couponsTV)).setup().get();
        await(() -> activity.availableFragment.couponRecycler != null && activity.availableFragment.couponRecycler.getChildCount() == 2);
        RecyclerView available = activity.availableFragment.couponRecycler;
        // Row 1 is PHY20. Row 0 is ALL10, whose valid_till "31 Dec" is shown after "Valid till ".
        assertEquals("PHY20", text(available, 1, R.id.couponCodeTV));
        assertEquals("Valid till 31 Dec", text(available, 0, R.id.validityTV));

        // PHY20 is not an all-course coupon and has two courses, so its tap opens
        // EligibleCoursesActivity with both courses and its 20% discount.
        available.getChildAt(1).findViewById(R.id.eligibleTV).performClick();
        Intent eligible = Started.next(activity);
        assertEquals(EligibleCoursesActivity.class.getName(), eligible.getComponent().getClassName());
        assertEquals(2, ((List<?>) eligible.getSerializableExtra("eligible_courses")).size());
        assertEquals("20%", eligible.getStringExtra("discount"));

        assertEquals("Redeemed", activity.viewPager.getAdapter().getPageTitle(1).toString());
        activity.viewPager.setCurrentItem(1);
        await(() -> activity.redeemedFragment.couponRecycler != null && activity.redeemedFragment.couponRecycler.getChildCount() == 2);
        // USED5's non-empty exceed_message is shown as a toast instead of any course list.
        activity.redeemedFragment.couponRecycler.getChildAt(0).findViewById(R.id.eligibleTV).performClick();
        assertEquals("Used up", ShadowToast.getTextOfLatestToast());

        activity.viewPager.setCurrentItem(2);
        await(() -> activity.expiredFragment.couponRecycler != null && activity.expiredFragment.couponRecycler.getChildCount() == 2);
        // OLD50 has an empty exceed_message and no courses, so the no-courses toast appears.
        activity.expiredFragment.couponRecycler.getChildAt(0).findViewById(R.id.eligibleTV).performClick();
        assertEquals("Sorry. No Eligible Courses With This Coupon", ShadowToast.getTextOfLatestToast());

        activity.viewPager.setCurrentItem(0);
        // After switching back to the first tab, the test waits again for two rows before tapping.
        await(() -> activity.availableFragment.couponRecycler != null && activity.availableFragment.couponRecycler.getChildCount() == 2);
        // ALL10 has is_all_course 1: the toast shows and the activity finishes.
        activity.availableFragment.couponRecycler.getChildAt(0).findViewById(R.id.eligibleTV).performClick();
        assertEquals("Eligible For All Courses", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
