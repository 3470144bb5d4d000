package com.elranex.android.testmodule.fragment;

import android.os.Bundle;

import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.google.gson.Gson;

/**
 * The solution of one question shown in learn mode: the same page as ViewSolutionFragment, kept
 * with the learn mode it was opened in.
 */
public class LearnFragmentReport extends ViewSolutionFragment {
    public String learnMode;

    public static LearnFragmentReport newInstance(int position, ResultTestSeries_Report report, String questionType, String learnMode, String testSegmentId) {
        LearnFragmentReport fragment = new LearnFragmentReport();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("report", new Gson().toJson(report));
        args.putString("question_type", questionType);
        args.putString("test_segment_id", testSegmentId);
        args.putString("learn_mode", learnMode);
        fragment.learnMode = learnMode;
        fragment.setArguments(args);
        return fragment;
    }
}
