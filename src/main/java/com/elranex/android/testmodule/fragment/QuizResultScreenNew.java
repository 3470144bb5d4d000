/*
 * Loads and shows a submitted test's result. onCreateView reads the arguments, wires the solution,
 * video and leader board buttons, and starts the request through ApiRequester, which takes this
 * fragment as its ResponseCallback. getAPIB builds the call, and then SuccessCallBack or
 * ErrorCallBack handles the outcome. The parsed report, the raw JSON and the question list are
 * stored in public fields. ViewSolutionClickListener and VideoPlayClickListener are also given
 * this fragment.
 */
package com.elranex.android.testmodule.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.testmodule.model.Questions2;
import com.elranex.android.testmodule.model.ResultData;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.elranex.android.testmodule.model.TopTenList;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.qrtest.adapter.AnswerStateAdapter;
import app.test.mcq.LeaderBoardAdapter;
import java.util.ArrayList;
import java.util.List;
import listeners.VideoPlayClickListener;
import listeners.ViewSolutionClickListener;
import retrofit2.Call;

/**
 * A submitted test's result (get_test_result): marks, rank, correct / incorrect / unattempted
 * counts and the top rankers, with the way on to the solutions, the leader board and the
 * solution video.
 */
public class QuizResultScreenNew extends Fragment implements ApiRequester.ResponseCallback {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    private static final String GET_TEST_RESULT = "https://api.example/index.php/data_model/test/get_test_result";

    public Context context;
    public ResultTestSeries_Report resultReport;
    public JSONObject resultJson;
    public android.app.Activity hostActivity;
    public String testSegmentId = "";
    public String testName = "";
    public String courseId = "";
    public String firstAttempt = "";
    public String analyticsFlag = "";
    public String isQrTest = "";
    public int lang = 1;
    public View rootView;
    /**
     * Set to the same object as hostActivity.
     */
    public android.app.Activity activity;
    public View answerButton;
    public View leaderBoardTab;
    public RecyclerView recyclerView;
    public RecyclerView leaderBoardRecycler;
    /**
     * Starts empty and keeps that value when the result has no questions.
     */
    public List<Questions2> questionList = new ArrayList<>();
    public List<TopTenList> leaderBoardList = new ArrayList<>();
    public LeaderBoardAdapter leaderBoardAdapter;
    public AnswerStateAdapter answerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        context = getActivity();
        hostActivity = getActivity();
        activity = hostActivity;
        answerButton = rootView.findViewById(R.id.answerBtn);
        leaderBoardTab = rootView.findViewById(R.id.leaderBoardBtn);
        recyclerView = rootView.findViewById(R.id.topRankRecycler);
        // Both fields point to one view, the top rank list.
        leaderBoardRecycler = recyclerView;
        Bundle args = getArguments();
        // The test segment id comes under the "status" key, the same key the leader board button
        // forwards.
        testSegmentId = args.getString("status", "");
        testName = args.getString("name", "");
        courseId = args.getString("courseId", "");
        firstAttempt = args.getString("first_attempt", "");
        isQrTest = args.getString("is_QRTEST", "");
        ((TextView) rootView.findViewById(R.id.test_name)).setText(testName);
        // These listeners get this fragment, so they can read fields such as the report once the
        // result has loaded.
        rootView.findViewById(R.id.viewSolutionBtn).setOnClickListener(new ViewSolutionClickListener(this));
        rootView.findViewById(R.id.resultVideoBtn).setOnClickListener(new VideoPlayClickListener(this));
        rootView.findViewById(R.id.leaderBoardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuizActivity.class);
                // The test id goes under "status", the key the leader board page reads it from,
                // and frag_type carries "leader_board".
                intent.putExtra("frag_type", "leader_board");
                intent.putExtra("status", testSegmentId);
                intent.putExtra("name", testName);
                Helper.openActivity(intent, context);
            }
        });
        // The fields below are filled only by SuccessCallBack, so until a reply arrives the screen
        // shows only the name from the arguments.
        new ApiRequester(this, context).request(GET_TEST_RESULT, "", true, false);
        return rootView;
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        JSONObject body = new JSONObject();
        try {
            // user_id, test_id and course_id are chained puts; a failed put is only logged, and
            // the body built so far is still encrypted and sent.
            body.put("user_id", MakeMyExam.userId).put("test_id", testSegmentId).put("course_id", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.getTestResult(AES.encrypt(body.toString()));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // status is compared as a string. A missing key reads as "" and so takes the error route,
        // with auth_code and message passed on.
        if (!response.optString("status").equals("true")) {
            RetrofitResponse.handleError(context, response.optString("auth_code"), response.optString("message"), false);
            return;
        }
        resultJson = response;
        // The whole response, not just its data part, is parsed into the report model.
        resultReport = new Gson().fromJson(response.toString(), ResultTestSeries_Report.class);
        ResultData result = resultReport.getData();
        // The server's test name replaces the one from the arguments only when it is present.
        if (result.getTest_series_name() != null) {
            testName = result.getTest_series_name();
            ((TextView) rootView.findViewById(R.id.test_name)).setText(testName);
        }
        // A null flag is stored as "" so that later checks need no null test.
        analyticsFlag = result.getIsFeedbackAvailable() == null ? "" : result.getIsFeedbackAvailable();
        ((TextView) rootView.findViewById(R.id.marksText)).setText("Marks: " + result.getMarks());
        ((TextView) rootView.findViewById(R.id.rankText)).setText("Rank: " + result.getUser_rank());
        ((TextView) rootView.findViewById(R.id.correctText)).setText("Correct: " + result.getCorrect_count());
        ((TextView) rootView.findViewById(R.id.incorrectText)).setText("Incorrect: " + result.getIncorrect_count());
        ((TextView) rootView.findViewById(R.id.unattemptedText)).setText("Unattempted: " + result.getNon_attempt());
        // The video button shows only for a non-null, non-empty video list.
        rootView.findViewById(R.id.resultVideoBtn).setVisibility(result.getTest_report_videos() != null && result.getTest_report_videos().size() > 0 ? View.VISIBLE : View.GONE);
        if (result.getQuestions() != null) {
            questionList = result.getQuestions();
        }
        // The top ten adapter is created only when the list comes back; otherwise the recycler
        // keeps no adapter.
        if (result.getTop_ten_list() != null) {
            leaderBoardList = result.getTop_ten_list();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            leaderBoardAdapter = new LeaderBoardAdapter(context, leaderBoardList);
            recyclerView.setAdapter(leaderBoardAdapter);
        }
    }

    // Puts the answer and leaderboard tabs back to their plain background before one is highlighted.
    public void resetTabBackgrounds() {
        answerButton.setBackground(null);
        leaderBoardTab.setBackground(null);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // Any transport error shows the same generic message, whatever the url or data.
        Helper.showErrorMessage(context);
    }
}
