/*
 * Handles a pull-to-refresh on the available-coupons fragment by asking the host CouponActivity to
 * reload its coupons, then storing tab 0 as selected.
 */
package app.coupon;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.Coupon.Activity.CouponActivity;
import com.elranex.android.Coupon.Fragments.AvailableCouponFragment;

public class AvailableCouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AvailableCouponFragment fragment;

    public AvailableCouponRefreshListener(AvailableCouponFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's context must be a CouponActivity, or the cast throws.
     */
    @Override
    public void onRefresh() {
        ((CouponActivity) fragment.getContext()).refreshCoupons();
        ((CouponActivity) fragment.getContext()).selectedTab = 0;
    }
}
