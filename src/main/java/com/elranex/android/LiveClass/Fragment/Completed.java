/*
 * Shows a paged list of live-class rows fetched from get_live_videos with type "2", plus a
 * free-video list taken from the hosting LiveClassActivity. onViewCreated either reuses the rows
 * already held in items or sends the first request. Swipe-to-refresh restarts at page 1, and the
 * scroll listener asks for the next page near the bottom. ApiRequester calls getAPIB to build each
 * call from the current page, then reports through SuccessCallBack or ErrorCallBack, which replace
 * or append rows and switch between the list and the empty-state views. The fields page,
 * isAppending, isLoaded, hasMorePages and isRequestInFlight are shared by the listeners and
 * callbacks and decide how each response is applied.
 */
package com.elranex.android.LiveClass.Fragment;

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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.LiveClass.Activity.LiveClassActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.GenericUtils;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.liveclasses.Datum;
import com.elranex.android.home.liveclasses.LiveClassesData;

import app.courses.callbacks.FreeVideoAdapter;
import app.courses.callbacks.LectureAdapter;
import app.ids.ApiRequester;
import app.ids.DataModelApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class Completed extends Fragment implements ApiRequester.ResponseCallback {

    public View rootView;
    /**
     * Rows shown by the adapter; created once in onCreate, so a recreated view on the same
     * fragment instance can show them again without a request.
     */
    public List<Datum> items;
    public LectureAdapter adapter;
    public ApiRequester requestHelper;
    public TextView freeVideoText;
    public RecyclerView freeVideoRecycler;
    public RecyclerView completedRecycler;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public ProgressBar progressBar;
    /**
     * Page number that getAPIB sends; 1 for the first load and every refresh, raised by one before
     * each further page and lowered again if that request fails.
     */
    public int page = 1;
    /**
     * Set before a request to tell the callbacks whether the response extends items (true) or
     * replaces them (false).
     */
    public boolean isAppending;
    /**
     * Becomes true when a refresh starts or a replacing response succeeds; until then the scroll
     * listener asks for no further page.
     */
    public boolean isLoaded = false;
    /**
     * Cleared by a non-true status or by an appended page with no rows; while false the scroll
     * listener stops paging, and the next true-status response sets it again.
     */
    public boolean hasMorePages = true;
    /**
     * True while a refresh or a further page request is waiting for its response.
     */
    private boolean isRequestInFlight = false;
    public RelativeLayout noDataLayout;
    /**
     * Server clock from the response's "time" field (0 when absent, per optLong), handed to each
     * new LectureAdapter.
     */
    public Long serverTime;
    public LinearLayout emptyLayout;
    public LiveClassesData liveClassesData;

    public Completed() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing list is kept, so rows survive view recreation while this fragment instance
        // lives.
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_completed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        completedRecycler = view.findViewById(R.id.completedrecycler);

        requestHelper = new ApiRequester(this, getContext());
        refreshLayout = view.findViewById(R.id.pullto_referesh);
        scrollView = view.findViewById(R.id.nested_scroll);

        freeVideoText = view.findViewById(R.id.freeVideoTxt);
        progressBar = view.findViewById(R.id.progressBar);
        noDataLayout = view.findViewById(R.id.no_data_found_RL);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        freeVideoRecycler = view.findViewById(R.id.freeVideoRecyclerView);
        Button backBtn = view.findViewById(R.id.backBtn);
        backBtn.setVisibility(View.GONE);

        // With no rows, the first page is requested only when the network is up, and isAppending
        // is still false, so the response takes the replacing branch. Offline, the layout stays as
        // inflated. With rows held, the adapter is rebuilt over them with the saved serverTime and
        // no request is made.
        if (items.size() == 0) {
            if (Helper.isNetworkConnected(requireActivity())) {
                Helper.showProgressDialog(getActivity());
                requestHelper.request("https://api.example/index.php/data_model/course/get_live_videos", "", false, false);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            completedRecycler.setVisibility(View.VISIBLE);
            adapter = new LectureAdapter(getActivity(), items, serverTime);
            completedRecycler.setAdapter(adapter);
        }

        // A pull restarts from page 1 unless offline or another request is pending; the spinner is
        // stopped at once because the progress dialog shows progress instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Helper.isNetworkConnected(requireActivity()) && !isRequestInFlight) {
                    page = 1;
                    isLoaded = true;
                    isAppending = false;
                    isRequestInFlight = true;
                    Helper.showProgressDialog(getActivity());
                    // A fresh list is assigned rather than clearing the old one; the replacing
                    // branch of SuccessCallBack fills it and builds a new adapter over it.
                    items = new ArrayList<>();
                    requestHelper.request("https://api.example/index.php/data_model/course/get_live_videos", "", false, false);
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        // Loads the next page once the list is scrolled down to its end.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires when the scroll reaches the content height minus the viewport height
                    // while moving down; for content 3000 px tall in a 1200 px view, that is any
                    // scrollY of 1800 or more.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        if (isLoaded && hasMorePages && !isRequestInFlight) {
                            // page is raised before the request because getAPIB reads it when
                            // building the call; ErrorCallBack lowers it again on failure.
                            page++;
                            isAppending = true;
                            isRequestInFlight = true;
                            requestHelper.request("https://api.example/index.php/data_model/course/get_live_videos", "", false, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void ErrorCallBack(String Error, @NonNull String API, String tag) {
        // The dialog is dismissed before the switch, so a failure on any endpoint closes it.
        Helper.dismissProgressDialog();
        switch (API) {
            case "https://api.example/index.php/data_model/course/get_live_videos":
                isRequestInFlight = false;
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                // A failed further page only undoes the page increment, so the next scroll asks
                // for the same page again: if page 3 fails, page returns to 2 and the retry sends
                // 3. A failed first load or refresh shows the empty state instead.
                if (isAppending) {
                    page--;
                } else if (completedRecycler != null && noDataLayout != null) {
                    completedRecycler.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    showEmptyMessage();
                }
                return;
        }
    }

    @Override
    public void SuccessCallBack(@NonNull JSONObject result, String url, String type, boolean isCached) throws JSONException {
        switch (url) {
            case "https://api.example/index.php/data_model/course/get_live_videos":
                // Cleared before parsing, so an exception below still lets the next refresh or
                // scroll go out.
                isRequestInFlight = false;
                try {
                    Helper.dismissProgressDialog();
                    // Only a "status" of "true", in any letter case, counts as success; a missing
                    // "status" key throws and ends in the catch below.
                    if (result.getString("status").equalsIgnoreCase("true")) {
                        serverTime = result.optLong("time");
                        // hasMorePages stays set while responses carry rows. An appended page with no
                        // rows clears it below, so the scroll listener requests no further page.
                        hasMorePages = true;
                        if (progressBar != null && progressBar.isShown())
                            progressBar.setVisibility(View.GONE);

                        if (isAppending) {
                            liveClassesData = new Gson().fromJson(result.toString(), LiveClassesData.class);
                            if (liveClassesData.getData() == null || liveClassesData.getData().isEmpty())
                                hasMorePages = false;
                            if (liveClassesData.getData() != null) {
                                // Rows are appended only when the list already has rows, since the
                                // adapter exists only after a non-empty first page; with 10 rows
                                // held and 10 arriving, notifyItemRangeInserted gets start 10 and
                                // count 10.
                                int items_before_loading = items.size();
                                if (!items.isEmpty()) {
                                    items.addAll(liveClassesData.getData());
                                    adapter.notifyItemRangeInserted(items_before_loading, items.size() - items_before_loading);
                                }
                            }
                        } else {
                            // A replacing response resets paging to page 1 and enables scroll
                            // paging.
                            page = 1;
                            isLoaded = true;
                            if (items != null && items.size() != 0)
                                items.clear();

                            liveClassesData = new Gson().fromJson(result.toString(), LiveClassesData.class);
                            if (liveClassesData.getData() != null) {
                                items.addAll(liveClassesData.getData());
                                if (!items.isEmpty()) {
                                    noDataLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                    completedRecycler.setVisibility(View.VISIBLE);
                                    // A new adapter is built over the refilled list each time, so
                                    // it carries the latest serverTime.
                                    adapter = new LectureAdapter(getActivity(), items, serverTime);
                                    completedRecycler.setAdapter(adapter);
                                }else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    showEmptyMessage();
                                    completedRecycler.setVisibility(View.GONE);
                                }
                            }else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                showEmptyMessage();
                                completedRecycler.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-true status shows the empty state only for a replacing request and
                        // leaves an appended list as it is; in both cases it stops further paging.
                        if (!isAppending){
                            noDataLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            showEmptyMessage();
                            completedRecycler.setVisibility(View.GONE);
                        }
                        hasMorePages = false;
                        if (progressBar != null && progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                        // The "auth_code" and "message" values go to RetrofitResponse.handleError
                        // only when auth_code is non-empty; a missing "auth_code" key makes
                        // getString throw, which ends in the catch.
                        if (!GenericUtils.isEmpty(result.getString("auth_code"))) {
                            RetrofitResponse.handleError(getContext(), result.has("auth_code") ? result.getString("auth_code") : "", result.getString("message"), false);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a Gson or missing-key
                    // failure, falls back to the empty state, even while appending.
                    noDataLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    showEmptyMessage();
                    completedRecycler.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public Call<String> getAPIB(@NonNull String API, String method, DataModelApi apiB) {
        switch (API) {
            case "https://api.example/index.php/data_model/course/get_live_videos":
                // The body is the page as a string plus type "2", serialized by Gson and passed
                // through AES.encrypt; LiveClasses sends "0" to the same endpoint. Any other API
                // yields null.
                EncryptionData data = new EncryptionData();
                data.setPage(page + "");
                data.setType("2");
                return apiB.getLiveVideos(AES.encrypt(new Gson().toJson(data)));
        }
        return null;
    }

    /**
     * Needs the view to exist, since it looks up msgTxt under rootView; it casts the host to
     * LiveClassActivity and calls onTabEmpty(3) only when that activity's freeVideos list is empty
     * too.
     */
    public void showEmptyMessage() {
        TextView msgText = rootView.findViewById(R.id.msgTxt);
        msgText.setText("No live classes completed.");
        LiveClassActivity activity = (LiveClassActivity) getActivity();
        if (activity != null && activity.freeVideos.isEmpty())
            activity.onTabEmpty(3);
    }

    /**
     * Returns early when the fragment is not attached, and otherwise needs onViewCreated to have
     * run, as it uses rootView, freeVideoText and freeVideoRecycler. A non-empty freeVideos list
     * gets a new FreeVideoAdapter over it.
     */
    public void updateFreeVideoList() {
        if (!isAdded() || getActivity() == null) return;
        if (((LiveClassActivity) requireActivity()).freeVideos.isEmpty()) {
            freeVideoText.setVisibility(View.GONE);
        } else {
            TextView msgText = rootView.findViewById(R.id.msgTxt);
            msgText.setText("No live classes completed.");
            freeVideoText.setVisibility(View.VISIBLE);
            freeVideoRecycler.setAdapter(new FreeVideoAdapter(requireActivity(), ((LiveClassActivity) requireActivity()).freeVideos));
        }
    }
}
