/*
 * Shows the list of ongoing live tests and pages through them as the user scrolls. Each load goes
 * through ApiRequester, which asks getAPIB for the encrypted request and then reports back through
 * SuccessCallBack or ErrorCallBack. The callbacks either replace the list or append a page,
 * depending on loadingMore. The fields pageNumber, canPaginate, hasMoreData, loadingMore and
 * isRequestInFlight are shared by the scroll listener, the refresh listener and both callbacks.
 * The order is fixed: a listener updates them, then loads, and the callback settles them.
 */
package com.elranex.android.LiveTest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.GenericUtils;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.livetest.LiveTest;
import com.elranex.android.home.livetest.LiveTestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners4.ClickHandler;
import app.test.LiveTestAdapter;

public class Ongoing extends Fragment implements ApiRequester.ResponseCallback {

    /**
     * Compared with the list size to decide whether onViewCreated must fetch data or can reuse
     * what the list already holds.
     */
    public static final int DEFAULT_INT = 0;
    public RecyclerView recyclerView;
    public ApiRequester apiHelper;
    public NestedScrollView nestedScrollView;
    /**
     * Stays false until the first successful response, and is cleared while a page request runs,
     * so one scroll gesture cannot send the same page twice.
     */
    public boolean canPaginate = false;
    public int pageNumber = 1;
    /**
     * Set to true by every successful response and to false only when the server's status is not
     * "true", which is what ends paging.
     */
    public boolean hasMoreData = true;
    public List<LiveTestData> liveTests;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public LiveTestAdapter adapter;
    /**
     * Tells the callbacks whether a response is a further page to append (true) or a full reload
     * that replaces the list (false).
     */
    public boolean loadingMore;
    /**
     * True while a refresh or a further page request is waiting for its response.
     */
    private boolean isRequestInFlight = false;
    public View rootView;
    public RelativeLayout noDataLayout;
    public LinearLayout emptyLayout;
    public LiveTest liveTest;
    /**
     * Server time from the last successful response, passed into each new adapter.
     */
    public Long serverTime;

    @Override
    public void ErrorCallBack(String error, String url, String type) {
        Helper.dismissProgressDialog();
        switch (url) {

            case "https://api.example/index.php/data_model/course/get_live_tests":
                // Cleared before anything else so the next pull to refresh is accepted even after
                // a failure.
                isRequestInFlight = false;
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                // A failed further page rolls back the page counter and reopens paging, so the
                // next scroll asks for the same page again. For example, if page 3 fails,
                // pageNumber returns to 2 and the next scroll requests 3.
                if (loadingMore) {
                    pageNumber--;
                    canPaginate = true;
                } else if (recyclerView != null && noDataLayout != null) {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    showEmptyMessage();
                }
                break;

        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String URL, String type, boolean isFresh) throws JSONException {

        switch (URL) {

            case "https://api.example/index.php/data_model/course/get_live_tests":
                isRequestInFlight = false;
                try {
                    Helper.dismissProgressDialog();
                    if (response.getString("status").
                            equalsIgnoreCase("true")) {

                        // optLong yields 0 when the response has no time field.
                        serverTime = response.optLong("time");

                        hasMoreData = true;
                        canPaginate = true;
                        if (progressBar != null && progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                        if (loadingMore) {
                            liveTest = new Gson().fromJson(response.toString(), LiveTest.class);
                            if (liveTest.getData() != null) {
                                // The start index is taken before the append, so the inserted
                                // range is exact. For example, 10 shown items plus 10 new ones
                                // notify positions 10 to 19 (start 10, count 10).
                                int startIndex = liveTests.size();
                                // A page is appended only when the list already holds items.
                                if (liveTests.size() > 0) {
                                    liveTests.addAll(liveTest.getData());
                                    adapter.notifyItemRangeInserted(startIndex, liveTests.size() - startIndex);
                                }
                            }
                        } else {
                            // A full reload restarts paging at page 1 and clears the list in
                            // place, so the list object stays the same one the adapter was built
                            // from.
                            resetPaging();
                            if (liveTests != null && liveTests.size() != 0) {
                                liveTests.clear();
                            }
                            liveTest = new Gson().fromJson(response.toString(), LiveTest.class);
                            if (liveTest.getData() != null) {
                                liveTests.addAll(liveTest.getData());
                                if (liveTests.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Each full reload builds a new adapter, which also carries
                                    // the latest serverTime.
                                    adapter = new LiveTestAdapter(getActivity(), liveTests, true, serverTime);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    showEmptyMessage();
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                showEmptyMessage();
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A failed status hides the list only on a full reload. On a further page
                        // the items already shown are kept, and paging stops through hasMoreData.
                        if (!loadingMore) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            showEmptyMessage();
                            recyclerView.setVisibility(View.GONE);
                        }
                        hasMoreData = false;
                        if (progressBar != null && progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                        // A non-empty auth_code is passed to the shared handler together with the
                        // server message.
                        if (!GenericUtils.isEmpty(response.getString("auth_code"))) {
                            RetrofitResponse.handleError(getContext(), response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or view error in this block is only logged, so the screen keeps
                    // whatever state it reached.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public Call<String> getAPIB(String url, String type, DataModelApi dataModelApi) {
        switch (url) {

            case "https://api.example/index.php/data_model/course/get_live_tests":
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setPage("" + pageNumber);
                encryptionData.setType("0");
                String Encdata = new Gson().toJson(encryptionData);
                // The page and type are sent as a Gson JSON string encrypted with AES.encrypt.
                return dataModelApi.getLiveTests(AES.encrypt(Encdata));
        }
        return null;
    }

    public final void showEmptyMessage() {
        TextView textView = rootView.findViewById(R.id.msgTxt);
        textView.setText("No live tests scheduled" + ".");
    }

    /**
     * Creates the requester lazily if it is missing. The cache flag is passed through unchanged.
     */
    public final void loadLiveTests(boolean cache) {
        if (apiHelper == null)
            apiHelper = new ApiRequester(this, getContext());
        apiHelper.request("https://api.example/index.php/data_model/course/get_live_tests", "", cache, false);
    }

    public void resetPaging() {
        pageNumber = 1;
        canPaginate = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiHelper = new ApiRequester(this, getContext());
        // The list is created only once per fragment instance, so its items survive when the view
        // is destroyed and rebuilt.
        if (liveTests == null) {
            liveTests = new ArrayList<LiveTestData>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ongoing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;
        recyclerView = view.findViewById(R.id.ongoingrecycler);
        swipeRefreshLayout = view.findViewById(R.id.pullto_referesh);
        nestedScrollView = view.findViewById(R.id.nested_scroll);
        progressBar = view.findViewById(R.id.progressBar);
        noDataLayout = view.findViewById(R.id.no_data_found_RL);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        LinearLayout watchLinear = view.findViewById(R.id.watchLayout);

        watchLinear.setOnClickListener(new ClickHandler(this, 2));

        RecyclerView freeVideoRecyclerView = view.findViewById(R.id.freeVideoRecyclerView);

        Button backBtn = view.findViewById(R.id.backBtn);
        backBtn.setVisibility(View.GONE);

        // When the retained list already has items, the adapter is rebuilt from it without a
        // network request. This is the path taken after the detach and re-attach in
        // setUserVisibleHint.
        if (liveTests.size() == DEFAULT_INT) {
            Helper.showProgressDialog(getActivity());
            loadLiveTests(false);
        } else {
            noDataLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new LiveTestAdapter(getActivity(), liveTests, true, serverTime);
            recyclerView.setAdapter(adapter);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while a refresh or a further page request is still waiting
                // for its response.
                if (!isRequestInFlight) {
                    resetPaging();
                    loadingMore = false;
                    isRequestInFlight = true;
                    Helper.showProgressDialog(getActivity());
                    loadLiveTests(false);
                }

                // Runs in every case, so the swipe spinner always stops; progress is shown by the
                // dialog instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Load the next page once the user scrolls down to the bottom.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires only while scrolling down once the bottom is reached. With a content
                    // height of 3000 and a viewport of 1000, any scrollY of 2000 or more
                    // qualifies.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                        if (canPaginate && hasMoreData) {
                            progressBar.setVisibility(View.VISIBLE);
                            // pageNumber is raised before the load because getAPIB reads it when
                            // it builds the request.
                            pageNumber++;
                            canPaginate = false;
                            loadingMore = true;
                            isRequestInFlight = true;
                            loadLiveTests(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Detach and re-attach to rebuild the view when it becomes visible.
            FragmentManager fragmentManager = requireFragmentManager();
            // Detaching and then attaching within one transaction destroys and recreates the view
            // while keeping the fragment instance and its fields.
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.detach(Ongoing.this);
            fragmentTransaction.attach(Ongoing.this);
            fragmentTransaction.commit();
        }
    }
}
