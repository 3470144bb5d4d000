package com.elranex.android.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.listeners4.ViewClickListener;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.model.MyCourse;

import java.io.Serializable;
import java.util.List;

/**
 * My library's free courses: the free course list of the library data, and a "How to Add Course"
 * demo video.
 */
public class FreeFragment extends Fragment {
    public static BatchListAdapter batchAdapter;
    public MyCourse viewModel = new MyCourse();

    public static FreeFragment newInstance(MyCourse courses) {
        FreeFragment fragment = new FreeFragment();
        fragment.viewModel = courses;
        // The list also goes in the arguments, which the system keeps when it recreates the fragment.
        Bundle args = new Bundle();
        args.putSerializable("freecourse", (Serializable) courses.getFreecourse());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewModel.getFreecourse() == null && getArguments() != null)
            viewModel.setFreecourse((List<Courselist>) getArguments().getSerializable("freecourse"));
        batchAdapter = new BatchListAdapter(requireActivity(), viewModel.getFreecourse());
        return BatchFragment.libraryView(this, new ViewClickListener(this, 14), batchAdapter);
    }
}
