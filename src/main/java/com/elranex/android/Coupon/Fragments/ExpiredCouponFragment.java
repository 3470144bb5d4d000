/*
 * The expired-coupons page: it lists coupons of kind "expired" and refreshes through an
 * ExpiredCouponRefreshListener given this fragment.
 */
package com.elranex.android.Coupon.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coupon.ExpiredCouponRefreshListener;

/** The expired coupons tab of CouponActivity. */
public class ExpiredCouponFragment extends CouponListFragment {
    public ExpiredCouponFragment() {
        super("expired");
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ExpiredCouponRefreshListener(this);
    }
}
