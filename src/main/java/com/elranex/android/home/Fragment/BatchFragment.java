/*
 * Shows the batch course list of a MyCourse beneath a "How to Add Course" line, and builds that
 * same layout for the free and paid tabs. newInstance sets batchData directly; without it the
 * field stays the empty MyCourse from its initializer, whose batch list is null. onCreateView
 * wraps the list in a BatchListAdapter and passes it, with a click handler, to libraryView.
 */
package com.elranex.android.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.ClickHandler;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.home.model.MyCourse;

/**
 * My library's batches: the batch list of the library data, and a "How to Add Course"
 * demo video.
 */
public class BatchFragment extends Fragment {
    /**
     * Static, so it holds the adapter of whichever instance created its view last.
     */
    public static BatchListAdapter batchAdapter;
    public MyCourse batchData = new MyCourse();

    public static BatchFragment newInstance(MyCourse courses) {
        BatchFragment fragment = new BatchFragment();
        fragment.batchData = courses;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        batchAdapter = new BatchListAdapter(requireActivity(), batchData.getBatchcourse());
        return libraryView(this, new ClickHandler(this, 13), batchAdapter);
    }

    /** The "How to Add Course" demo line above a list of the library data. */
    static View libraryView(Fragment fragment, View.OnClickListener demoClick, BatchListAdapter adapter) {
        LinearLayout root = new LinearLayout(fragment.requireActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView demo = new TextView(fragment.requireActivity());
        // setPadding takes pixels, so this spacing is not scaled by screen density.
        demo.setPadding(24, 24, 24, 24);
        demo.setText("How to Add Course");
        demo.setOnClickListener(demoClick);
        root.addView(demo);
        RecyclerView recyclerView = new RecyclerView(fragment.requireActivity());
        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView);
        return root;
    }
}
