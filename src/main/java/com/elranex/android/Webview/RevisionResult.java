package com.elranex.android.Webview;

import android.content.Context;

import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.TestseriesBase;

import java.util.ArrayList;

/**
 * The result of a revision test: the test and the answers given, from which its solutions open.
 */
public class RevisionResult {
    public static final int REQUEST_CODE = 0;
    public Context context;
    public String testSeriesBase;
    public ArrayList<Question> answerList = new ArrayList<>();

    public RevisionResult(Context context, TestseriesBase testSeriesBase, ArrayList<Question> answerList) {
        this.context = context;
        this.testSeriesBase = new com.google.gson.Gson().toJson(testSeriesBase);
        this.answerList = answerList;
    }
}
