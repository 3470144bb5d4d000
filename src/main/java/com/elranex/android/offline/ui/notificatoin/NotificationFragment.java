/*
 * Shows the server's notification list one page at a time, with pull-to-refresh, swipe-left to
 * delete and a mark-all-read action. onResume, onRefresh and the read-all callback clear the list,
 * reset pageNumber to 0 and call apiCalling. The first non-empty page builds the adapter through
 * setRecyclerView, and later pages, requested when the user starts dragging the list, are appended
 * to the same list object the adapter holds. pageNumber, checkScrollApiCall, isSwipeRefresh and
 * setupRecyclerViewValue are shared between these entry points and the Retrofit callbacks, which
 * Retrofit delivers on the main thread on Android. Loaded pages and successful deletes that leave
 * rows recount the unread items and pass the count to DashboardActivityOffline.
 */
package com.elranex.android.offline.ui.notificatoin;

import app.helpers.AppHelpers;
import helpers.QualityAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.Notification;
import com.elranex.android.offline.model.NotificationModel;
import com.elranex.android.offline.network.RetrofitClient;

import java.util.List;

import androidx.lifecycle.Observer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach. apiCalling reads preferences and shows snackbars through it, and it is null
     * when the host context is not an Activity.
     */
    public Activity activity;
    private RecyclerView recyclerView;
    /**
     * Reassigned only when setupRecyclerViewValue is 0, after which setRecyclerView hands the new
     * list to a new adapter. Otherwise it is cleared and appended in place, so the existing
     * adapter sees the changes.
     */
    public List<Notification> notificationList;
    private NotificationAdapter notificationAdapter;
    /**
     * setupRecyclerViewValue is 1 once the adapter has been built from a non-empty first page and
     * returns to 0 on swipe refresh. pageNumber is the page index sent to the server, starting at
     * 0. checkScrollApiCall is 1 while a list request is in flight.
     */
    private int setupRecyclerViewValue = 0, pageNumber = 0, checkScrollApiCall = 0;
    /**
     * True from onRefresh until the list response or the one-second timer in refreshContent clears
     * it. While true, apiCalling restarts at page 0 and the scroll listener does not page.
     */
    private boolean isSwipeRefresh = false;
    public SwipeRefreshLayout swipeRefreshLayout;
    private NotificationViewModel notificationViewModel;
    private TextView textViewEmptyNotification, textViewAllRead;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        notificationViewModel =
                new ViewModelProvider(this).get(NotificationViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notification_offline, container, false);
        toolbar = root.findViewById(R.id.toolbar);

        toolbar.setTitle("Notification");

        textViewEmptyNotification = root.findViewById(R.id.textView_empty_notification_fragment);
        textViewAllRead = root.findViewById(R.id.textViewAllRead);

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout_notification_fragment);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = root.findViewById(R.id.recyclerView_notification_fragment);

        recyclerView.setNestedScrollingEnabled(true);

        progressBar = root.findViewById(R.id.progressBar_notificationFragment);
        // Raises the spinner's z so it draws above the list.
        progressBar.setZ(9);
        // The observer ignores the value, so the view model's text never reaches the screen.
        notificationViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        // Returns the same instance as above, because ViewModelProvider keeps one instance per
        // class in this fragment's store.
        notificationViewModel =
                new ViewModelProvider(this).get(NotificationViewModel.class);

        toolbar.setNavigationOnClickListener(this::navigateBack);
        textViewAllRead.setOnClickListener(this::readAllNotifications);

        return root;
    }

    /** The "all read" text. */
    public static void handleClick(NotificationFragment fragment, View view) {
        fragment.readAllNotifications(view);
    }

    private void readAllNotifications(View v) {
        apiCallingReadNotification();
    }

    /** Toolbar back. */
    public static void onViewClicked(NotificationFragment fragment, View view) {
        fragment.navigateBack(view);
    }

    private void navigateBack(View v) {
        requireActivity().onBackPressed();
    }

    /**
     * Requests page pageNumber for the stored mobile, batch_id and reg_number. When
     * setupRecyclerViewValue is 0 the response replaces the list; otherwise it is appended. For
     * example, once page 0 is shown, a drag raises pageNumber to 1 and the page-1 rows are added
     * after the page-0 rows.
     */
    private void apiCalling() {

        if (isSwipeRefresh) {
            pageNumber = 0;
        }
        // The spinner shows only for the first page, so loading more rows does not cover the list.
        if (pageNumber == 0)
            progressBar.setVisibility(View.VISIBLE);
        // Set before enqueueing so a drag during the request does not start a second one;
        // onResponse and onFailure reset it to 0.
        checkScrollApiCall = 1;

        RetrofitClient.getInstance().getApi().getNotification("notification", AppUtils.getPreference(activity, "mobile"), AppUtils.getPreference(activity, "batch_id"), pageNumber, AppUtils.getPreference(activity, "reg_number")).enqueue(new Callback<NotificationModel>() {
            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isSwipeRefresh = false;
                checkScrollApiCall = 0;
                // Undoes the scroll listener's increment, so the next drag asks for the same page
                // again. Page 0 stays at 0.
                if (pageNumber > 0)
                    pageNumber--;
                com.elranex.android.offline.Log.e("Notification", "result: Failed");
                AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
            }

            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                progressBar.setVisibility(View.GONE);
                isSwipeRefresh = false;
                checkScrollApiCall = 0;

                if (response.body() != null && response.body().getStatus() != null) {
                    NotificationModel notificationModel = response.body();
                    com.elranex.android.offline.Log.e("NotificationModel", QualityAdapter.newBuilder("notificationModel: ").append(notificationModel).toString());
                    com.elranex.android.offline.Log.e("Notification", "status: " + notificationModel.getStatus());
                    com.elranex.android.offline.Log.e("Notification", "massage: " + notificationModel.getMassage());
                    // On a false status, pages after 0 are only logged and the loaded rows stay.
                    // On page 0 the empty-state text replaces the list.
                    if (notificationModel.getStatus()) {
                        com.elranex.android.offline.Log.e("Success", QualityAdapter.newBuilder("result: ").append(notificationModel.getNotification()).toString());
                        com.elranex.android.offline.Log.e("Notification", "List: " + notificationList);

                        if (setupRecyclerViewValue == 0) {
                            notificationList = notificationModel.getNotification();
                            // The loop counts the rows whose read value is 0, so rows with read
                            // values 0, 1, 0 give a count of 2.
                            if (notificationList.size() != 0) {
                                int count = 0;
                                for (int i = 0; i < notificationList.size(); i++) if (notificationList.get(i).getRead() == 0) count++;
                                DashboardActivityOffline.setNotificationCount(count);
                                setRecyclerView();
                                // Set only for a non-empty first page. An empty one leaves it at
                                // 0, so the next response takes the replace path again and builds
                                // the adapter.
                                setupRecyclerViewValue = 1;
                                textViewEmptyNotification.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                textViewEmptyNotification.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty later page changes nothing. The count covers all loaded
                            // rows, not only the new ones.
                            if (notificationModel.getNotification().size() != 0) {
                                notificationList.addAll(notificationModel.getNotification());
                                int count = 0;
                                for (int i = 0; i < notificationList.size(); i++) if (notificationList.get(i).getRead() == 0) count++;
                                DashboardActivityOffline.setNotificationCount(count);
                                notificationAdapter.notifyDataSetChanged();
                            }
                            com.elranex.android.offline.Log.e("Notification", QualityAdapter.newBuilder("ListSize: ").append(notificationList.size()).toString());
                        }
                    } else {
                        if (pageNumber != 0)
                            com.elranex.android.offline.Log.e("Notification", QualityAdapter.newBuilder("massage: ").append(notificationModel.getMassage().toString()).append(" Page Number: ").append(pageNumber).toString());
                        else {
                            textViewEmptyNotification.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            com.elranex.android.offline.Log.e("Notification", "massage: " + notificationModel.getMassage().toString() + " Page Number: " + pageNumber);
                        }
                    }
                } else {
                    // Reached when the body or its status is null; the snackbar shows values taken
                    // from the response.
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showSnackBarWithoutAction(activity, response.raw().code() + ", " + response.raw().message());
                }
            }
        });
    }

    /**
     * Deletes on the server and removes the row with this id only when the response status is
     * true; otherwise the list is redrawn, which brings the swiped row back. position is unused.
     */
    private void apiCallingDeleteNotification(String id, final int position) {

        RetrofitClient.getInstance().getApi().readNotification("notification-delete", id, AppUtils.getPreference(requireActivity(), "reg_number"), AppUtils.getPreference(requireActivity(), "batch_id")).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {progressBar.setVisibility(View.GONE);
                notificationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                if (commonResponse != null && commonResponse.getStatus()) {
                    // Removes the first row whose id equals id, and leaves the list unchanged if
                    // none matches.
                    for (int i = 0; i < notificationList.size(); i++)
                        if (id.equals(notificationList.get(i).getId())) {
                            notificationList.remove(i);
                            break;
                        }
                    notificationAdapter.notifyDataSetChanged();
                    if (notificationList.size() != 0) {
                        int count = 0;
                        for (int i = 0; i < notificationList.size(); i++) if (notificationList.get(i).getRead() == 0) count++;
                        DashboardActivityOffline.setNotificationCount(count);
                    }
                } else
                    notificationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends a notification-read request. On any parsed body, whatever its status, it clears the
     * list and reloads from page 0, so the rows show their new read values.
     */
    private void apiCallingReadNotification() {

        AppHelpers.setLoadingAndGetApi(progressBar, 0).readNotification("notification-read", "", AppUtils.getPreference(requireActivity(), "reg_number"), AppUtils.getPreference(requireActivity(), "batch_id")).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressBar.setVisibility(View.GONE);
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    // The null checks cover a tap before any list or adapter exists, such as when
                    // the first page was empty.
                    if (notificationList != null) {
                        notificationList.clear();
                        if (notificationAdapter != null)
                            notificationAdapter.notifyDataSetChanged();
                    }
                    // setupRecyclerViewValue is left unchanged, so once the adapter exists the
                    // reloaded page is appended to the cleared list that the adapter already
                    // holds.
                    pageNumber = 0;
                    apiCalling();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the list is reloaded from page 0 each time.
        // When the adapter already exists, the cleared list is refilled in place.
        if (AppUtils.isNetworkConnected(requireContext())) {
            if (notificationList != null) {
                notificationList.clear();
                if (notificationAdapter != null)
                    notificationAdapter.notifyDataSetChanged();
            }
            pageNumber = 0;
            apiCalling();
        } else
            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
    }

    @Override
    public void onRefresh() {

        swipeRefreshLayout.setRefreshing(true);

        // Set before apiCalling, so the request starts at page 0 and the scroll listener skips
        // paging until the flag is cleared.
        isSwipeRefresh = true;
        if (notificationList != null) {
            notificationList.clear();
            if (notificationAdapter != null)
                notificationAdapter.notifyDataSetChanged();
        }

        if (AppUtils.isNetworkConnected(requireContext())) {
            pageNumber = 0;
            // With setupRecyclerViewValue reset, the response replaces the list and
            // setRecyclerView builds a fresh adapter over it.
            setupRecyclerViewValue = 0;
            apiCalling();
        } else
            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
        // Called even when offline, so the refresh indicator always stops after the delay.
        refreshContent();
    }

    private void refreshContent() {
        // The no-argument Handler uses the calling thread's looper, here the main thread. After
        // 1000 ms it stops the indicator and clears isSwipeRefresh, even if the request is still
        // running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                isSwipeRefresh = false;
            }
        }, 1000);
    }

    /**
     * Runs each time a first page arrives with rows. It builds the adapter over the current
     * notificationList and adds drag-triggered paging and left-swipe delete to the RecyclerView.
     */
    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationAdapter = new NotificationAdapter(notificationList, getContext());
        recyclerView.setAdapter(notificationAdapter);

        // Loads the next page when the user starts dragging the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is skipped while a list request is in flight or a swipe refresh is
                // running.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (checkScrollApiCall == 0) {
                        if (AppUtils.isNetworkConnected(requireContext())) {
                            if (!isSwipeRefresh) {
                                // For example, with page 0 shown and no request in flight, the
                                // first drag requests page 1. Further drags are ignored until that
                                // call's response or failure resets checkScrollApiCall.
                                pageNumber++;
                                apiCalling();
                            }
                        } else
                            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Drag flags of 0 turn reordering off, and only left swipes are recognized.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The index comes from the holder, since the callback only passes the direction.
                final int pos = viewHolder.getAdapterPosition();
                // The swiped row is not removed here. apiCallingDeleteNotification removes it from
                // the list when the server confirms.
                apiCallingDeleteNotification(notificationList.get(pos).getId(), pos);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

}
