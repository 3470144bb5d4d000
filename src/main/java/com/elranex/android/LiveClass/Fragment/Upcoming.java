/*
 * Shows upcoming live classes in a list loaded page by page from one endpoint. The fragment passes
 * itself to ApiRequester as the ResponseCallback: getAPIB builds the encrypted request, and
 * SuccessCallBack or ErrorCallBack handles the result. The first load runs when the view is
 * created with an empty list. Pull-to-refresh reloads page 1, and scrolling the NestedScrollView
 * to the bottom requests the next page in append mode. The fields page, appendMode, canLoadMore,
 * pageLoaded and isRequestInFlight are shared by the listeners and the callbacks, and decide
 * whether a response replaces or extends upcomingList.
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
import androidx.annotation.Nullable;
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

public class Upcoming extends Fragment implements ApiRequester.ResponseCallback {
    /**
     * Set true by a successful full load or a refresh; scroll paging does nothing until then.
     */
    public boolean pageLoaded = false;
    /**
     * The "time" value from the last successful response (0 if absent, per optLong), handed to
     * every LectureAdapter created here.
     */
    public Long serverTime;
    /**
     * True for scroll-triggered page requests and false for initial or refresh loads; it decides
     * whether a response appends or replaces rows and how a failure is handled.
     */
    public boolean appendMode;
    public boolean canLoadMore = true;
    /**
     * True while a refresh or a further page request is waiting for its response.
     */
    private boolean isRequestInFlight = false;
    public RecyclerView upcomingRecycler, freeVideoRecycler;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    /**
     * Page number sent by getAPIB, read at call time; it is incremented before a scroll request
     * and decremented if that request fails.
     */
    public int page = 1;
    public LiveClassesData liveClassesData;
    /**
     * Rows backing upcomingAdapter, created in onCreate so they outlive a recreated view.
     */
    public List<Datum> upcomingList;
    public RelativeLayout noDataLayout;
    public LectureAdapter upcomingAdapter;
    public ProgressBar progressBar;
    public ApiRequester requestManager;
    public LinearLayout emptyLayout;
    public TextView freeVideoText;
    public View rootView;

    /**
     * Only the live-videos request is handled; any other api_name is ignored.
     */
    @Override
    public void ErrorCallBack(String error, String api_name, String data) {
        switch (api_name) {
            case "https://api.example/index.php/data_model/course/get_live_videos":
                isRequestInFlight = false;
                Helper.dismissProgressDialog();
                if (progressBar != null && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);

                // A failed append keeps the rows already shown and steps the page back; only a
                // full load switches to the empty state.
                if (appendMode) {
                    // Example: after page 1, a scroll sets page to 2; if that fails it drops back
                    // to 1, so the next scroll asks for page 2 again.
                    page--;
                    canLoadMore = true;
                } else if (upcomingRecycler != null && noDataLayout != null) {
                    upcomingRecycler.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    showEmptyState();

                }
                break;
        }
    }

    /**
     * A status of "true" (case-insensitive) is parsed with Gson into LiveClassesData. Any
     * exception, including a missing "status" key, is printed and swallowed, leaving the views as
     * they were.
     */
    @Override
    public void SuccessCallBack(final JSONObject response, String api_name, String data, boolean isCache) throws JSONException {


        switch (api_name) {
            case "https://api.example/index.php/data_model/course/get_live_videos": {
                isRequestInFlight = false;
                try {
                    Helper.dismissProgressDialog();
                    if (response.getString("status").equalsIgnoreCase("true")) {
                        serverTime = response.optLong("time");
                        // Re-enabled on every true status, including a page with no rows, so
                        // another scroll can request again.
                        canLoadMore = true;
                        if (progressBar != null && progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                        if (appendMode) {

                            liveClassesData = new Gson().fromJson(response.toString(), LiveClassesData.class);

                            if (liveClassesData.getData() != null) {


                                // Example: 10 rows shown and 10 received gives
                                // notifyItemRangeInserted(10, 10), so only the new rows are bound.
                                int previousDataSize = upcomingList.size();

                                // New rows are appended only when the list already holds rows.
                                if (upcomingList.size() > 0) {
                                    upcomingList.addAll(liveClassesData.getData());
                                    upcomingAdapter.notifyItemRangeInserted(previousDataSize, upcomingList.size() - previousDataSize);
                                }

                            }
                        } else {
                            // A full load always restarts paging from page 1.
                            page = 1;

                            pageLoaded = true;


                            if (upcomingList != null && upcomingList.size() != 0)
                                upcomingList.clear();

                            liveClassesData = new Gson().fromJson(response.toString(), LiveClassesData.class);

                            if (liveClassesData.getData() != null) {


                                upcomingList.addAll(liveClassesData.getData());

                                if (upcomingList.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);

                                    upcomingRecycler.setVisibility(View.VISIBLE);
                                    // A fresh adapter is built on each full load so it binds the
                                    // current list and serverTime.
                                    upcomingAdapter = new LectureAdapter(getActivity(), upcomingList, serverTime);
                                    upcomingRecycler.setAdapter(upcomingAdapter);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    showEmptyState();
                                    upcomingRecycler.setVisibility(View.GONE);
                                }
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                showEmptyState();
                                upcomingRecycler.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        // In append mode a non-true status keeps the rows already shown.
                        if (!appendMode) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            showEmptyState();
                            upcomingRecycler.setVisibility(View.GONE);
                        }

                        canLoadMore = false;
                        if (progressBar != null && progressBar.isShown())
                            progressBar.setVisibility(View.GONE);
                        // getString throws if "auth_code" is missing, and the catch below absorbs
                        // that.
                        if (!GenericUtils.isEmpty(response.getString("auth_code"))) {
                            RetrofitResponse.handleError(getContext(), response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }

    /**
     * The payload holds the page as text and type "1", is serialized with Gson, encrypted with
     * AES.encrypt and passed to getLiveVideos. Any other api_name yields null.
     */
    @Override
    public Call<String> getAPIB(String api_name, String TAG, DataModelApi dataModelApi) {
        Call<String> call = null;
        switch (api_name) {
            case "https://api.example/index.php/data_model/course/get_live_videos":
                EncryptionData data = new EncryptionData();
                data.setPage(page + "");
                data.setType("1");
                call = dataModelApi.getLiveVideos(AES.encrypt(new Gson().toJson(data)));
                break;
        }
        return call;
    }

    /**
     * Sets the empty message and asks the host activity to fetch free videos only while its list
     * is empty, so repeated empty states do not refetch. The cast assumes the host is a
     * LiveClassActivity.
     */
    public void showEmptyState() {

        TextView msgTextView = rootView.findViewById(R.id.msgTxt);

        msgTextView.setText("No upcoming live classes.");

        // No free videos loaded yet: ask the activity to fetch them
        LiveClassActivity activity = (LiveClassActivity) getActivity();
        if (activity != null && activity.freeVideos.isEmpty()) {
            activity.fetchFreeVideos(2);
        }


    }

    /**
     * Returns early when the fragment is detached. Otherwise it hides the free-video label when
     * the activity has none, or binds a FreeVideoAdapter over the activity's list.
     */
    public void showFreeVideos() {

        if (!isAdded() || getActivity() == null)
            return;

        if (((LiveClassActivity) requireActivity()).freeVideos.isEmpty()) {
            freeVideoText.setVisibility(View.GONE);
        } else {
            freeVideoText.setVisibility(View.VISIBLE);

            TextView msgTextView = rootView.findViewById(R.id.msgTxt);


            msgTextView.setText("No upcoming live classes.");


            freeVideoRecycler.setAdapter(new FreeVideoAdapter(requireActivity(), ((LiveClassActivity) requireActivity()).freeVideos));
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so rows survive view destruction and are reused by
        // onViewCreated.
        if (upcomingList == null)
            upcomingList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upcoming, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);


        // Kept so showEmptyState and showFreeVideos can look up the message view later.
        this.rootView = rootView;


        upcomingRecycler = rootView.findViewById(R.id.upcomingrecycler);


        requestManager = new ApiRequester(this, getContext());
        refreshLayout = rootView.findViewById(R.id.pullto_referesh);
        scrollView = rootView.findViewById(R.id.nested_scroll);
        progressBar = rootView.findViewById(R.id.progressBar);
        noDataLayout = rootView.findViewById(R.id.no_data_found_RL);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        freeVideoText = rootView.findViewById(R.id.freeVideoTxt);
        freeVideoRecycler = rootView.findViewById(R.id.freeVideoRecyclerView);

        Button button = rootView.findViewById(R.id.backBtn);


        button.setVisibility(View.GONE);


        // With no rows, a request is sent only when connected; offline, nothing is requested or
        // shown. Existing rows are rebound without a request.
        if (upcomingList.size() == 0) {
            if (Helper.isNetworkConnected(requireActivity())) {
                Helper.showProgressDialog(getActivity());
                requestManager.request("https://api.example/index.php/data_model/course/get_live_videos", "", false, false);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            upcomingRecycler.setVisibility(View.VISIBLE);
            upcomingAdapter = new LectureAdapter(getActivity(), upcomingList, serverTime);
            upcomingRecycler.setAdapter(upcomingAdapter);
        }


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while offline or while another request is pending; either
                // way the spinner is cleared.
                if (Helper.isNetworkConnected(requireActivity()) && !isRequestInFlight) {
                    page = 1;
                    pageLoaded = true;
                    appendMode = false;
                    isRequestInFlight = true;
                    Helper.showProgressDialog(getActivity());
                    // A new list replaces the old one; the old adapter keeps its list until
                    // SuccessCallBack builds a new adapter.
                    upcomingList = new ArrayList<>();
                    requestManager.request("https://api.example/index.php/data_model/course/get_live_videos", "", false, false);
                    // The swipe spinner stops immediately because the progress dialog shows the
                    // wait instead.
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(false);

                }
            }
        });


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View lastChild = v.getChildAt(v.getChildCount() - 1);


                if (lastChild != null) {
                    // diff is how far the content can scroll. Example: a 2400-pixel child in an
                    // 800-pixel view gives 1600, so scrollY of 1600 or more means the bottom is
                    // reached.
                    int diff = (lastChild.getMeasuredHeight() - v.getMeasuredHeight());

                    // once scrollY reaches diff, the bottom has been reached

                    if (scrollY >= diff) {
                        // Only a downward scroll triggers paging, not layout changes or upward
                        // scrolls.
                        if (scrollY > oldScrollY) {
                            // pageLoaded is set only after a first full load. canLoadMore turns
                            // false while a page request is pending and after any non-true status,
                            // which stops paging until a later success sets it back.
                            if (pageLoaded && canLoadMore) {

                                // The inline bar is hidden again by either callback.
                                progressBar.setVisibility(View.VISIBLE);

                                // update page number
                                page++;
                                appendMode = true;
                                // Cleared here so further scroll events at the bottom cannot send
                                // duplicate requests before the response arrives.
                                canLoadMore = false;
                                isRequestInFlight = true;

                                requestManager.request("https://api.example/index.php/data_model/course/get_live_videos", "", false, false);
                            }
                        }
                    }

                }

            }
        });


    }
}
