/*
 * Shows the signed-in user's attendance, fetched from a Retrofit call when the network is up, as a
 * list of dates built by AttendanceAdapter. Views are looked up in onCreateView before the first
 * fetch, because the asynchronous callbacks hide the progress bar and switch between the list and
 * the empty-text view. A successful reply with status true and a non-empty list fills the list.
 * Status false or an empty list shows the empty text instead. Pull to refresh clears the shared
 * list, fetches again and stops the indicator after a fixed delay.
 */
package com.elranex.android.offline.ui.attendance;

import app.helpers.AppHelpers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.model.AttendanceModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceApiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private ProgressBar progressBar;
    private TextView textViewEmptyAttendanceApiFragment;
    public SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private AttendanceAdapter attendanceAdapter;

    /**
     * Stays null until a reply assigns it. After that, the adapter built in setRecyclerView holds
     * this same list object, which is why clearing it in onRefresh also empties the adapter.
     */
    public ArrayList<AttendanceModel.AttendanceDate> attendanceDateArrayList;

    public AttendanceApiFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_api, container, false);

        textViewEmptyAttendanceApiFragment = view.findViewById(R.id.textViewEmptyAttendanceApiFragment);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutAttendanceApiFragment);
        // Pull gestures arrive in onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.recyclerViewAttendanceApiFragment);
        recyclerView.setNestedScrollingEnabled(true);

        progressBar = view.findViewById(R.id.progressBarAttendanceApiFragment);
        // Lifts the progress bar above sibling views with a lower z so it is drawn over the list.
        progressBar.setZ(9);

        // The first fetch starts here, after every view field is set, since the callbacks use
        // them.
        apiCalling();

        return view;
    }

    private void apiCalling() {
        // With no network only a snackbar is shown; the list is left as it is, so after a pull to
        // refresh it stays empty.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            // The request takes three values read from stored preferences, the "mobile",
            // "reg_number" and "batch_id" entries, in that order.
            Call<AttendanceModel> attendanceCall = AppHelpers.setLoadingAndGetApi(progressBar, 0).getAttendance(AppUtils.getPreference(requireActivity(), "mobile"), AppUtils.getPreference(requireContext(), "reg_number"), AppUtils.getPreference(requireContext(), "batch_id"));
            com.elranex.android.offline.Log.e("AttendanceModel", "getAttendance(" + AppUtils.getPreference(requireActivity(), "mobile") + " " + AppUtils.getPreference(requireContext(), "reg_number") + " " + AppUtils.getPreference(requireContext(), "batch_id") + ")");
            // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main
            // thread, so they can touch views directly.
            attendanceCall.enqueue(new Callback<AttendanceModel>() {

                @Override
                public void onFailure(Call<AttendanceModel> call, Throwable t) {
                    // A reply that comes after the fragment has left its activity is dropped, as
                    // requireActivity() would throw.
                    if (!isAdded()) return;
                    // On failure the progress bar is hidden and a snackbar is shown. The list and
                    // its visibility are left as they were.
                    progressBar.setVisibility(View.GONE);
                    com.elranex.android.offline.Log.e("AttendanceModel", "result: Failed");
                    AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                }

                @Override
                public void onResponse(Call<AttendanceModel> call, Response<AttendanceModel> response) {
                    // Same guard as in onFailure: a reply arriving after the fragment is detached
                    // is dropped before any view or requireActivity() call.
                    if (!isAdded()) return;
                    progressBar.setVisibility(View.GONE);

                    // Retrofit gives a null body for responses that are not successful, so the
                    // else branch handles HTTP error replies.
                    if (response.body() != null) {

                        com.elranex.android.offline.Log.e("AttendanceModel", "status: " + response.body().getStatus());
                        com.elranex.android.offline.Log.e("AttendanceModel", "message: " + response.body().getMessage());


                        if (response.body().getStatus() == true) {
                            com.elranex.android.offline.Log.e("AttendanceModel", "attendanceDateArrayList: " + response.body().getAttendanceDateArrayList());
                            attendanceDateArrayList = response.body().getAttendanceDateArrayList();

                            // size() is called directly, so a reply with status true must carry a
                            // non-null list.
                            if (attendanceDateArrayList.size() != 0) {
                                // A new adapter is attached for each successful reply rather than
                                // updating the previous one.
                                setRecyclerView();

                                // set view visibility to {textViewEmptyAttendanceApiFragment : Gone} and {recyclerView : visible}
                                textViewEmptyAttendanceApiFragment.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // set view visibility to {textViewEmptyAttendanceApiFragment : visible} and {recyclerView : Gone}
                                textViewEmptyAttendanceApiFragment.setVisibility(View.VISIBLE);
                                // An empty list hides the RecyclerView so that only the empty-text
                                // message is visible.
                                recyclerView.setVisibility(View.GONE);
                            }

                        }

                        else {

                            com.elranex.android.offline.Log.e("AttendanceModel", "message: " + response.body().getMessage().toString());

                            // set view visibility to {textViewEmptyAttendanceApiFragment : visible} and {recyclerView : Gone}
                            textViewEmptyAttendanceApiFragment.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } else {
                        // The snackbar shows the HTTP code and reason, for example "404, Not
                        // Found".
                        AppUtils.showSnackBarWithoutAction(requireActivity(), response.code() + ", " + response.message());

                        ArrayList<AttendanceModel.AttendanceDate.AttendanceTime> attendanceTimeArrayList = new ArrayList<>();
                        attendanceTimeArrayList.add(0, new AttendanceModel.AttendanceDate.AttendanceTime("0", "09:00 AM", "11:35 PM"));
                        attendanceTimeArrayList.add(1, new AttendanceModel.AttendanceDate.AttendanceTime("0", "10:00 AM", "12:55 PM"));
                        attendanceTimeArrayList.add(2, new AttendanceModel.AttendanceDate.AttendanceTime("0", "04:00 PM", "01:50 PM"));
                        attendanceTimeArrayList.add(3, new AttendanceModel.AttendanceDate.AttendanceTime("0", "11:00 AM", "05:43 PM"));
                        attendanceTimeArrayList.add(4, new AttendanceModel.AttendanceDate.AttendanceTime("0", "08:00 AM", "02:34 PM"));

                        attendanceDateArrayList = new ArrayList<>();

                        attendanceDateArrayList.add(0, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(1, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(2, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(3, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(4, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(5, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(6, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(7, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(8, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));
                        attendanceDateArrayList.add(9, new AttendanceModel.AttendanceDate("0", "2021-09-23 " + "(Total Time: " + "09:00 h)", attendanceTimeArrayList));

                        setRecyclerView();

                        // set view visibility to {textViewEmptyAttendanceApiFragment : Gone} and {recyclerView : visible}
                        textViewEmptyAttendanceApiFragment.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
        }
    }

    /**
     * The indicator is stopped on a timer, not when the reply arrives, so it can stop before or
     * after the list updates.
     */
    private void refreshContent() {
        // Stop the refresh indicator after a short delay

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1500);
    }

    private void setRecyclerView() {
        // A fresh LinearLayoutManager replaces any previous one on each call, together with the
        // new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        attendanceAdapter = new AttendanceAdapter(attendanceDateArrayList, getContext());
        recyclerView.setAdapter(attendanceAdapter);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);

        // Both the list and the adapter are null until the first successful reply. The checks let
        // a refresh before then go straight to the fetch.
        if (attendanceDateArrayList != null) {
            // Clearing the list the adapter shares, then notifying, empties the screen while the
            // new fetch is pending.
            attendanceDateArrayList.clear();
            if (attendanceAdapter != null)
                attendanceAdapter.notifyDataSetChanged();
        }
        // The fetch only starts here and finishes later, so refreshContent schedules the indicator
        // stop right away rather than after the reply.
        apiCalling();
        refreshContent();
    }
}
