/*
 * The shared base of the coupon pages. It inflates the list layout, wires the swipe refresh to the
 * subclass's listener, and shows whichever list showCoupons received last. A list can arrive
 * before the view exists; it is kept in coupons and shown from onViewCreated.
 */
package com.elranex.android.Coupon.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.Coupon.Models.Coupon;
import com.elranex.android.R;

import java.util.ArrayList;

import app.poll.ui.CouponListAdapter;

/** A coupons tab of CouponActivity: the coupons of one kind, refreshed by a swipe. */
public abstract class CouponListFragment extends Fragment {
    /**
     * The page kind, handed to CouponListAdapter with every list this fragment shows.
     */
    private final String kind;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView couponRecycler;
    public TextView noDataText;
    public ArrayList<Coupon> coupons;

    CouponListFragment(String kind) {
        this.kind = kind;
    }

    abstract SwipeRefreshLayout.OnRefreshListener refreshListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        couponRecycler = view.findViewById(R.id.couponRV);
        noDataText = view.findViewById(R.id.noDataTV);
        couponRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh.setOnRefreshListener(refreshListener());
        // Shows a list that was delivered before the view was created.
        if (coupons != null) {
            showCoupons(coupons);
        }
    }

    /**
     * Before the view exists this only stores the list. Afterwards it stops the refresh spinner,
     * sets a new adapter, and shows the no-data text only when the list is empty.
     */
    public void showCoupons(ArrayList<Coupon> list) {
        coupons = list;
        if (couponRecycler == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        couponRecycler.setAdapter(new CouponListAdapter(getContext(), list, kind));
        noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
