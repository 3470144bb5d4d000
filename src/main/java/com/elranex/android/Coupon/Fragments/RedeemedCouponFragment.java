/*
 * The redeemed-coupons page: it lists coupons of kind "redeemed" and refreshes through a
 * RedeemedCouponRefreshListener given this fragment.
 */
package com.elranex.android.Coupon.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coupon.RedeemedCouponRefreshListener;

/** The redeemed coupons tab of CouponActivity. */
public class RedeemedCouponFragment extends CouponListFragment {
    public RedeemedCouponFragment() {
        super("redeemed");
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new RedeemedCouponRefreshListener(this);
    }
}
