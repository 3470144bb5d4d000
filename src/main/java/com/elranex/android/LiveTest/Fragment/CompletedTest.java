/*
 * Loads the completed live tests once the view exists and shows them in a list, or else an
 * empty-state message. onViewCreated wires the views and starts the request, and getAPIB builds
 * its encrypted body. SuccessCallBack parses the reply into liveTests and hands them, with the
 * server time, to a new LiveTestAdapter. Every failure path ends in showEmpty.
 */
package com.elranex.android.LiveTest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.livetest.LiveTest;
import com.elranex.android.home.livetest.LiveTestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.test.LiveTestAdapter;
import app.ui.click.ViewClickHandler;

/**
 * The completed tab of live tests: the same endpoint as Ongoing with type "1", one page. The watch
 * text opens the how-to video.
 */
public class CompletedTest extends Fragment implements ApiRequester.ResponseCallback {
    public static final String LIVE_TESTS = "https://api.example/index.php/data_model/course/get_live_tests";

    public RecyclerView recyclerView;
    public ApiRequester apiHelper;
    public List<LiveTestData> liveTests = new ArrayList<>();
    public LiveTestAdapter adapter;
    public RelativeLayout noDataLayout;
    public LinearLayout emptyLayout;
    public View rootView;
    /**
     * The server's "time" from the last successful reply, passed to the adapter; optLong makes it
     * 0 when the key is missing.
     */
    public Long serverTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_completed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        recyclerView = view.findViewById(R.id.completedrecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataLayout = view.findViewById(R.id.no_data_found_RL);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        // The progress bar and back button are hidden outright; nothing in this fragment shows
        // them again.
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        view.findViewById(R.id.backBtn).setVisibility(View.GONE);
        view.findViewById(R.id.freeVideoTxt).setOnClickListener(new ViewClickHandler(this, 4));
        apiHelper = new ApiRequester(this, getContext());
        apiHelper.request(LIVE_TESTS, "", true, false);
    }

    /**
     * url and type are ignored; the body is always page "1", type "1", turned into JSON by Gson
     * and AES-encrypted.
     */
    @Override
    public Call<String> getAPIB(String url, String type, DataModelApi dataModelApi) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setPage("1");
        encryptionData.setType("1");
        return dataModelApi.getLiveTests(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String type, boolean isFresh) {
        // The status check ignores case, so "True" passes too. A failed reply empties the screen
        // first, then hands a non-empty auth_code and the message to RetrofitResponse.handleError.
        if (!response.optString("status").equalsIgnoreCase("true")) {
            showEmpty();
            if (!response.optString("auth_code").isEmpty()) {
                RetrofitResponse.handleError(getContext(), response.optString("auth_code"), response.optString("message"), false);
            }
            return;
        }
        serverTime = response.optLong("time");
        // The whole reply is parsed into LiveTest; its data list may be absent, hence the null
        // check below.
        LiveTest liveTest = new Gson().fromJson(response.toString(), LiveTest.class);
        // Cleared before refilling, so a repeated reply replaces the list instead of appending to
        // it.
        liveTests.clear();
        if (liveTest.getData() != null) {
            liveTests.addAll(liveTest.getData());
        }
        // A successful reply with no tests shows the same empty state as a failure.
        if (liveTests.isEmpty()) {
            showEmpty();
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every successful reply and carries the latest serverTime.
        adapter = new LiveTestAdapter(getActivity(), liveTests, true, serverTime);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void ErrorCallBack(String error, String url, String type) {
        // Errors only switch to the empty state; nothing is retried here.
        showEmpty();
    }

    /**
     * Uses rootView and the view fields, so it must run only after onViewCreated has set them.
     */
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.msgTxt)).setText("No completed tests.");
    }
}
