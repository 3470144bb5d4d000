package com.elranex.android.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.click.SwitchClickListener;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.home.model.MyCourse;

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
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new BatchListAdapter(requireActivity(), courseData.getPaid_course());
        return BatchFragment.libraryView(this, new SwitchClickListener(this, 16), adapter);
    }
}
