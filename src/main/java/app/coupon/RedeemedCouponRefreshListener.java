/*
 * Handles a pull-to-refresh on the redeemed-coupons fragment: the host CouponActivity reloads
 * coupons, then tab 1 is stored as selected.
 */
package app.coupon;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.Coupon.Activity.CouponActivity;
import com.elranex.android.Coupon.Fragments.RedeemedCouponFragment;

public class RedeemedCouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RedeemedCouponFragment fragment;

    public RedeemedCouponRefreshListener(RedeemedCouponFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both getActivity() and getContext() are cast to CouponActivity, so the fragment must be
     * attached to one.
     */
    @Override
    public void onRefresh() {
        ((CouponActivity) fragment.getActivity()).refreshCoupons();
        ((CouponActivity) fragment.getContext()).selectedTab = 1;
    }
}
