/*
 * The available-coupons page: it lists coupons of kind "available" and refreshes through an
 * AvailableCouponRefreshListener given this fragment.
 */
package com.elranex.android.Coupon.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coupon.AvailableCouponRefreshListener;

/** The available coupons tab of CouponActivity. */
public class AvailableCouponFragment extends CouponListFragment {
    public static final int DEFAULT_INT = 0;

    public AvailableCouponFragment() {
        super("available");
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new AvailableCouponRefreshListener(this);
    }
}
