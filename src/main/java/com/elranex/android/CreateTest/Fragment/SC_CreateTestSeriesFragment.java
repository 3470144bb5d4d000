/*
 * Builds one question page of a user-made test on top of the test-series choice page. create
 * passes the position and question type through fragment arguments with reporting turned off.
 * onCreateView then records the question index and the parent's selection2Adapter in public fields
 * for other code to read.
 */
package com.elranex.android.CreateTest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;
import com.elranex.android.testmodule.model.mcSelection;

import java.util.ArrayList;

/**
 * A choice question of a created test; match-the-following questions keep their paired picks.
 */
public class SC_CreateTestSeriesFragment extends SC_TestSeriesFragment {
    public int questionIndex;
    public int selectedPosition;
    public ArrayList<Integer> answerList = new ArrayList<>();
    public ArrayList<mcSelection> selections = new ArrayList<>();
    public ArrayList<mcSelection> pairedSelections = new ArrayList<>();
    public RecyclerView.Adapter pairedAdapter;

    public static SC_CreateTestSeriesFragment create(int position, String questionType) {
        SC_CreateTestSeriesFragment fragment = new SC_CreateTestSeriesFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("question_type", questionType);
        args.putString("can_report", "0");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the arguments set by create and is read before the parent builds the view.
        questionIndex = getArguments().getInt("position");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Taken after super.onCreateView, so it holds whatever adapter the parent has once its
        // view exists.
        pairedAdapter = selection2Adapter;
        return view;
    }
}
