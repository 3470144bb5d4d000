package com.elranex.android.testmodule.activity;

import com.google.gson.reflect.TypeToken;
import com.elranex.android.testmodule.model.AnswersResumeResponse;

import java.util.ArrayList;

// Gson type token for a list of resumed answers.
class TestBaseActivity$1 extends TypeToken<ArrayList<AnswersResumeResponse>> {

    /**
     * The anonymous subclass keeps the generic type at runtime, so Gson can build an ArrayList of
     * AnswersResumeResponse; the activity argument is not used.
     */
    public TestBaseActivity$1(TestBaseActivity activity) {
    }
}
