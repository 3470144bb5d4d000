package com.elranex.android.CreateTest.Fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment;

import java.util.ArrayList;

/**
 * A fill-in-the-blank question of a test the user made; it is shown like one of a test series.
 */
public class FIB_CreateTestSeriesFragment extends FIB_TestSeriesFragment {
    public ArrayList<Blank> answerOptions = blankList;
    public int selectedIndex;

    public static FIB_CreateTestSeriesFragment create(int position) {
        FIB_CreateTestSeriesFragment fragment = new FIB_CreateTestSeriesFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("can_report", "0");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void openAnswerDialog(int index, TextView answerView) {
        selectedIndex = index;
        super.openAnswerDialog(index, answerView);
    }
}
