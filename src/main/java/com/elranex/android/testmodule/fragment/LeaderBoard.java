/*
 * Fetches and shows the leader board of one test. onCreateView reads the test id, shows a loading
 * dialog, and sends an encrypted request. The reply is handled by LeaderBoardCallback, which is
 * given this fragment.
 */
package com.elranex.android.testmodule.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.elranex.android.testmodule.model.TopTenList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ids.DataModelApi;
import app.test.mcq.LeaderBoardAdapter;
import listeners.LeaderBoardCallback;

/**
 * The leader board of a test (get_test_leaderboard), shown by LeaderBoardCallback.
 */
public class LeaderBoard extends Fragment {
    public Context context;
    public ProgressDialog progressDialog;
    public ResultTestSeries_Report resultReport;
    public ArrayList<TopTenList> topTenList = new ArrayList<>();
    public View dataLayout;
    public View noDataLayout;
    public RecyclerView recyclerView;
    public LeaderBoardAdapter adapter;
    public String testId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        context = getActivity();
        // The test id arrives under the "status" key, the key the result screen's leader board
        // button fills; a missing key gives "".
        testId = getArguments().getString("status", "");
        dataLayout = view.findViewById(R.id.dataLayout);
        noDataLayout = view.findViewById(R.id.noDataLayout);
        recyclerView = view.findViewById(R.id.leaderBoardRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // The dialog is shown before the request is sent, so it covers the wait.
        progressDialog.show();
        JSONObject body = new JSONObject();
        try {
            // user_id and test_id are chained puts; if one throws, the error is only logged and
            // the request still goes out with whatever was put.
            body.put("user_id", MakeMyExam.userId).put("test_id", testId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is AES-encrypted as a string before sending; enqueue does not block, so
        // onCreateView returns at once.
        MakeMyExam.getApiClient().create(DataModelApi.class).getTestLeaderboard(AES.encrypt(body.toString())).enqueue(new LeaderBoardCallback(this));
        return view;
    }
}
