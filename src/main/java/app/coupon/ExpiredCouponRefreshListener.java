/*
 * Handles a pull-to-refresh on the expired-coupons fragment: the host CouponActivity reloads
 * coupons, then tab 2 is stored as selected.
 */
package app.coupon;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.Coupon.Activity.CouponActivity;
import com.elranex.android.Coupon.Fragments.ExpiredCouponFragment;

public class ExpiredCouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExpiredCouponFragment fragment;

    public ExpiredCouponRefreshListener(ExpiredCouponFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host is read once through getActivity() and once through getContext(), and both must
     * yield a CouponActivity for the casts to pass.
     */
    @Override
    public void onRefresh() {
        ((CouponActivity) fragment.getActivity()).refreshCoupons();
        ((CouponActivity) fragment.getContext()).selectedTab = 2;
    }
}
