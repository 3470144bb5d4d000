/*
 * Shows a paged notification list fetched through ApiRequester, below a horizontal row of five
 * fixed category tiles. onViewCreated requests page 1 when the list is empty, or rebinds the kept
 * list otherwise. Pull-to-refresh starts again at page 1, and scrolling to the bottom asks for the
 * next page. ApiRequester calls getAPIB to build the encrypted request, then SuccessCallBack or
 * ErrorCallBack, which replace or extend the list. The page number and the canLoadMore,
 * loadingMore and hasNextPage flags are shared between the two listeners and these callbacks.
 */
package com.elranex.android.Notification.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.Courses.Cards;
import com.elranex.android.Model.NotificationModel.Datum;
import com.elranex.android.Model.NotificationModel.NotificationdataModel;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.GenericUtils;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;

import app.feed.NotificationAdapter;
import retrofit2.Call;
import listeners.CardListener;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.payment.clicks.CardAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification extends Fragment implements ApiRequester.ResponseCallback, CardListener {
    public RecyclerView recyclerView;
    public NotificationdataModel notificationData;
    /**
     * Callbacks change this list in place and then notify the adapter built on it, rather than
     * building a separate list per page.
     */
    public List<Datum> notifications;
    public ProgressBar loadingBar;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public NotificationAdapter adapter;

    public ApiRequester requestManager;
    public RecyclerView tileRecycler;

    public ArrayList<Cards> cards;

    /**
     * page is 1-based and goes into each request body. canLoadMore starts false, so scroll loading
     * stays off until the first page succeeds. loadingMore sends responses to the append path and
     * stays true after a scroll load until a refresh clears it. hasNextPage turns false on any
     * response whose status is not "true".
     */
    public int page = 1;
    public boolean canLoadMore = false;
    public boolean loadingMore;
    public boolean hasNextPage = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created once per fragment instance, so when only the view is recreated,
        // onViewCreated rebinds the kept items instead of fetching them again.
        if (notifications == null) {
            notifications = new ArrayList<>();
            ArrayList<Cards> cards = new ArrayList<>();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.notification);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout = view.findViewById(R.id.pullto_referesh);
        scrollView = view.findViewById(R.id.nested_scroll);
        loadingBar = view.findViewById(R.id.progressBar);
        tileRecycler = view.findViewById(R.id.tileRv);

        cards = new ArrayList<>();
        // The five tiles share colour, type and trailing fields and differ only in id and label;
        // clicks reach onCardClick, because this fragment is passed as the CardListener.
        cards.add(new Cards("1","All","#000000","all","0#0#0#0#0#0", "0"));
        cards.add(new Cards("2","Video","#000000","all","0#0#0#0#0#0", "0"));
        cards.add(new Cards("3","Pdf","#000000","all","0#0#0#0#0#0", "0"));
        cards.add(new Cards("4","Test","#000000","all","0#0#0#0#0#0", "0"));
        cards.add(new Cards("5","General","#000000","all","0#0#0#0#0#0", "0"));

        CardAdapter cardAdapter = new CardAdapter(getContext(),"all1",cards,this);
        tileRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        tileRecycler.setAdapter(cardAdapter);
        tileRecycler.setNestedScrollingEnabled(false);




        // The fragment is the callback, so responses arrive in SuccessCallBack or ErrorCallBack
        // and the request body comes from getAPIB.
        requestManager = new ApiRequester(this, getContext());
        if (notifications.isEmpty()) {
            String param = "";
            requestManager.request("https://api.example/index.php/data_model/notification/get_notifications", param, true, false);
        } else {

            recyclerView.setVisibility(View.VISIBLE);
            adapter = new NotificationAdapter(getActivity(), notifications);
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting paging here, with loadingMore false, makes the next successful
                // response take the replace path instead of appending.
                page = 1;
                canLoadMore = true;
                loadingMore = false;
                String param = "";
                requestManager.request("https://api.example/index.php/data_model/notification/get_notifications", param, true, false);
                // The refresh spinner is hidden as soon as the request is sent, not when the
                // response arrives, and the footer progress bar is not shown for refreshes.
                refreshLayout.setRefreshing(false);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child holds the scrolled content, and its height minus the viewport
                // height is the largest scroll offset. The check therefore fires only at the
                // bottom and only while scrolling down: for content 2000 px tall in an 800 px
                // viewport, it fires once scrollY reaches 1200 and is still growing.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v
                            .getMeasuredHeight())) && scrollY > oldScrollY) {
                        // canLoadMore is cleared before the request, so further scroll events at
                        // the bottom start no second request until a callback sets it again.
                        if (canLoadMore && hasNextPage) {
                            loadingBar.setVisibility(View.VISIBLE);
                            page = page + 1;
                            loadingMore = true;
                            canLoadMore = false;
                            requestManager.request("https://api.example/index.php/data_model/notification/get_notifications", "", false, false);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void SuccessCallBack(JSONObject result, String apiHit, String title, boolean cache) throws JSONException {
        switch (apiHit) {
            case "https://api.example/index.php/data_model/notification/get_notifications":
                try {
                    // Status is compared to "true" ignoring case; any other value stops scroll
                    // paging through hasNextPage and goes to the error handling below.
                    if (result.getString("status").equalsIgnoreCase("true")) {
                        hasNextPage = true;
                        if (loadingBar != null && loadingBar.isShown()) {
                            loadingBar.setVisibility(View.GONE);
                        }
                        if (loadingMore) {
                            notificationData = new Gson().fromJson(result.toString(), NotificationdataModel.class);
                            if (notificationData.getData() != null) {
                                // Holds the size of the new batch, so after addAll the inserted
                                // range starts at the new list size minus that count. With 10
                                // items shown and a batch of 10, the list grows to 20 and
                                // positions 10 to 19 are announced.
                                int firstVisibleItemPosition = notificationData.getData().size();
                                if (notificationData.getData().size() > 0) {
                                    notifications.addAll(notificationData.getData());
                                    if (adapter == null) {
                                        adapter = new NotificationAdapter(getActivity(), notifications);
                                        recyclerView.setAdapter(adapter);
                                    } else
                                        adapter.notifyItemRangeInserted(notifications.size() - firstVisibleItemPosition, firstVisibleItemPosition);
                                }
                            } else {
                                Toast.makeText(getContext(), "Data not found", Toast.LENGTH_SHORT).show();
                            }
                            // Scroll loading is turned back on even when the page came back
                            // without data.
                            canLoadMore = true;

                        } else {
                            // A first load or a refresh replaces the list: old items are cleared
                            // and the old adapter is notified before the new page is added.
                            page = 1;
                            canLoadMore = true;
                            if (notifications != null && notifications.size() != 0) {
                                notifications.clear();
                                if (adapter != null) adapter.notifyDataSetChanged();
                            }
                            notificationData = new Gson().fromJson(result.toString(), NotificationdataModel.class);
                            if (notificationData.getData() != null) {
                                notifications.addAll(notificationData.getData());
                                // The adapter is only created here when the first page has items.
                                // The append path creates it when it is still missing.
                                if (notifications.size() > 0) {
                                    adapter = new NotificationAdapter(getActivity(), notifications);
                                    recyclerView.setAdapter(adapter);//set notifications adapter
                                }
                            } else {

                                Toast.makeText(getContext(), "Data not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        hasNextPage = false;
                        if (loadingBar != null && loadingBar.isShown()) {
                            loadingBar.setVisibility(View.GONE);
                        }
                        // Only a non-empty auth_code is passed to RetrofitResponse.handleError,
                        // together with the server message.
                        if (!GenericUtils.isEmpty(result.getString("auth_code"))) {
                            RetrofitResponse.handleError(getContext(), result.has("auth_code") ? result.getString("auth_code") : "", result.getString("message"), false);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or view error is sent on to ErrorCallBack, which also rolls back
                    // the page number when a next-page request was pending.
                    e.printStackTrace();
                    ErrorCallBack(e.toString(), apiHit, title);
                }
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String apiHit, String title) {
        // Errors hide the footer progress bar. A failed next-page request restores the page
        // number and allows scroll loading again; the list keeps its values.
        if (loadingBar != null && loadingBar.isShown()) {
            loadingBar.setVisibility(View.GONE);
        }
        // The scroll listener sets loadingMore and clears canLoadMore together, so this pair marks
        // a pending next-page request. If page 3 fails, page goes back to 2, so the next scroll
        // asks for 3 again.
        if (loadingMore && !canLoadMore) {
            page = page - 1;
            canLoadMore = true;
        }
    }

    @Override
    public Call<String> getAPIB(String api, String param, DataModelApi dataModelApi) {
        switch (api) {
            case "https://api.example/index.php/data_model/notification/get_notifications":
                EncryptionData data = new EncryptionData();
                // The page number, as text, is the only field set; the object is serialized with
                // Gson and AES-encrypted before being passed to getNotifications. Any other
                // endpoint yields null.
                data.setPage(page+"");
                return dataModelApi.getNotifications(AES.encrypt(new Gson().toJson(data)));
        }
        return null;
    }

    @Override
    public void onCardClick(Cards card, ArrayList<Cards> mcardList, String type, int pos) {

    }
}
