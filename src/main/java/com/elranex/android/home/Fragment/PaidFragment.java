package com.elranex.android.home.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exam.listeners.VideoDemoDialog;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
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
        LinearLayout root = new LinearLayout(requireActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView demo = new TextView(requireActivity());
        demo.setPadding(24, 24, 24, 24);
        demo.setText("How to Add Course");
        demo.setOnClickListener(v -> {
            if (Helper.isNetworkConnected(requireActivity())) {
                new VideoDemoDialog("https://apps-s3-prod.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course")
                        .show(requireActivity().getSupportFragmentManager(), "CourseBuyDemo");
            } else {
                Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(demo);
        RecyclerView recyclerView = new RecyclerView(requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new BatchListAdapter(requireActivity(), courseData.getPaid_course());
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView);
        return root;
    }
}
