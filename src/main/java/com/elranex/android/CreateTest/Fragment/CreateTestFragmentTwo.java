/*
 * The second step of building a test: lists the titles of the courses passed in
 * "create_course_data" under a count, with the other inputs hidden. Next opens step three in the
 * same container with this fragment's arguments bundle unchanged, so the course list and language
 * go along with it.
 */
package com.elranex.android.CreateTest.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.CreateTest.Activity.CreateTestActivity;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;

import java.util.ArrayList;

import app.clicks2.CreateTestTwoCloseListener;

/**
 * Step two of creating a test: the courses picked in step one, then on to level and count.
 */
public class CreateTestFragmentTwo extends Fragment {
    public Activity activity;
    public ArrayList<Courselist> courses = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_test, container, false);
        activity = getActivity();
        if (getArguments() != null && getArguments().getSerializable("create_course_data") != null) {
            courses = (ArrayList<Courselist>) getArguments().getSerializable("create_course_data");
        }
        // Each title ends with a newline, so three courses show as three lines under "3 Courses
        // Selected".
        StringBuilder names = new StringBuilder();
        for (Courselist course : courses) {
            names.append(course.getTitle()).append("\n");
        }
        ((TextView) view.findViewById(R.id.selectedCountText)).setText(courses.size() + " Courses Selected\n" + names);
        view.findViewById(R.id.languageText).setVisibility(View.GONE);
        view.findViewById(R.id.testTypeText).setVisibility(View.GONE);
        view.findViewById(R.id.questionCountInput).setVisibility(View.GONE);
        view.findViewById(R.id.closeBtn).setOnClickListener(new CreateTestTwoCloseListener(this));
        view.findViewById(R.id.nextBtn).setOnClickListener(v -> {
            CreateTestFragmentThree three = new CreateTestFragmentThree();
            // Reusing the same bundle passes "create_course_data" and "Lang" straight to step
            // three; the host must be CreateTestActivity for the cast below.
            three.setArguments(getArguments());
            ((CreateTestActivity) activity).addFragment(three);
        });
        return view;
    }
}
