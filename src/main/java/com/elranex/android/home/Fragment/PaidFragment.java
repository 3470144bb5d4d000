package com.elranex.android.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.click.SwitchClickListener;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.model.MyCourse;

import java.io.Serializable;
import java.util.List;

/**
 * My library's paid courses: the paid course list of the library data, and a "How to Add Course"
 * demo video.
 */
public class PaidFragment extends Fragment {
    public static BatchListAdapter adapter;
    public MyCourse courseData = new MyCourse();

    public static PaidFragment newInstance(MyCourse courses) {
        PaidFragment fragment = new PaidFragment();
        fragment.courseData = courses;
        // The list also goes in the arguments, which the system keeps when it recreates the fragment.
        Bundle args = new Bundle();
        args.putSerializable("paid_course", (Serializable) courses.getPaid_course());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (courseData.getPaid_course() == null && getArguments() != null)
            courseData.setPaid_course((List<Courselist>) getArguments().getSerializable("paid_course"));
        adapter = new BatchListAdapter(requireActivity(), courseData.getPaid_course());
        return BatchFragment.libraryView(this, new SwitchClickListener(this, 16), adapter);
    }
}
