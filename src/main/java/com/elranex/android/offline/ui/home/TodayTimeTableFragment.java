/*
 * Shows the timetable for one day: when the view is created it requests today's entries, and
 * tapping the date label opens a date picker whose choice, like a swipe-to-refresh, empties the
 * current list and requests again. apiCalling sends the saved mobile, reg_number and batch_id
 * preferences with a date through Retrofit. Its callback either puts the returned list into a
 * fresh adapter or shows the server's message in the empty-state text. The static date field
 * carries the last requested date between the picker and refresh. Results for the current date are
 * also saved to preferences, and withoutApiCalling reads them back.
 */
package com.elranex.android.offline.ui.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.TodayTimeTableModel;
import com.elranex.android.offline.network.RetrofitClient2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayTimeTableFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    public DatePickerDialog picker;
    /**
     * Set to the current moment in onCreateView and read only to choose the day the date picker
     * first shows.
     */
    public Calendar myCalendar = null;

    private TextView textViewSelectDateTodayTimeTableFragment,
            textViewEmptyTodayTimeTableFragment;
    private Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TodayTimeTableAdapter todayTimeTableAdapter;
    /**
     * Host activity from onAttach, or null if the context is not an Activity; the snackbar and
     * preference-saving calls in the network callbacks use it.
     */
    public Activity activity;
    /**
     * Handed to the adapter in setRecyclerView; onRefresh and the picker clear it and notify the
     * adapter before refetching, and each successful response replaces it with the response's
     * list.
     */
    public ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail> todayTimeTableCourseDetailArrayList;
    /**
     * Static, so it is shared by every instance; holds the date last requested through the picker
     * or set in onCreateView, and onRefresh reloads that date.
     */
    public static String date;
    private ProgressBar progressBar;

    public TodayTimeTableFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity){
            this.activity = (Activity) context;
        } else {
            this.activity = null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_today_time_table, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Time table");

        textViewSelectDateTodayTimeTableFragment = view.findViewById(R.id.textViewSelectDateTodayTimeTableFragment);
        textViewEmptyTodayTimeTableFragment = view.findViewById(R.id.textViewEmptyTodayTimeTableFragment);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutTodayTimeTableFragment);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recyclerViewTodayTimeTableFragment);
        recyclerView.setNestedScrollingEnabled(true);
        progressBar = view.findViewById(R.id.progressBarTodayTimeTableFragment);
        // Raises the bar's Z so it is drawn above the list while a request runs.
        progressBar.setZ(9);

        myCalendar = Calendar.getInstance();

        // Reset on each view creation, so rebuilding the view starts again from the current date
        // even if another day was picked before.
        date = AppUtils.getCurrentDateInString();
        textViewSelectDateTodayTimeTableFragment.setText(AppUtils.ddMMyyyyFormat(date));

        apiCalling(AppUtils.getCurrentDateInString());

        textViewSelectDateTodayTimeTableFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        toolbar.setNavigationOnClickListener(v -> goBack(v));

        return view;
    }

    private void goBack(View view) {
        requireActivity().onBackPressed();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Emptying before the request means that a failed call or a missing connection leaves an
        // empty list instead of the previous day's rows.
        if(todayTimeTableCourseDetailArrayList!=null){
            todayTimeTableCourseDetailArrayList.clear();
            if(todayTimeTableAdapter!=null){
                todayTimeTableAdapter.notifyDataSetChanged();
            }
        }
        apiCalling(date);
        // The spinner is stopped after a fixed 1500 ms whether or not the request has answered;
        // the progress bar tracks the request itself.
        refreshContent();
    }

    private void refreshContent(){
        // Handler() binds to the calling thread's looper, here the main thread, so setRefreshing
        // runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // Stop animation
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1500); // Delay in millis
    }

    private void showDatePickerDialog(){
        // The dialog opens on the day held in myCalendar, which onCreateView set to the current
        // date.
        picker = new DatePickerDialog(requireContext(),R.style.Theme_AppCompat_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedyear , int selectedmonth, int selectedday) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker and Calendar both count months from zero, so the values go in
                // unchanged; month index 2 and day 5 format with yyyy-MM-dd as year-03-05.
                calendar.set(selectedyear, selectedmonth, selectedday);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // This local date shadows the static field until it is assigned below.
                String date = dateFormat.format(calendar.getTime());

                try{
                    // Re-parses the string just formatted and discards the result; a
                    // ParseException skips the label update and the fetch.
                    dateFormat.parse(date);

                    textViewSelectDateTodayTimeTableFragment.setText(AppUtils.ddMMyyyyFormat(date));
                    TodayTimeTableFragment.date = date;
                    if(todayTimeTableCourseDetailArrayList!=null){
                        todayTimeTableCourseDetailArrayList.clear();
                        if(todayTimeTableAdapter!=null){
                            todayTimeTableAdapter.notifyDataSetChanged();
                        }
                    }
                    apiCalling(TodayTimeTableFragment.date);

                }catch(ParseException e){
                    e.printStackTrace();
                }
            }
        }, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        picker.show();
    }

    private void apiCalling(String date) {

        // Without a connection only a snackbar appears; no request is sent and the progress bar
        // stays as it is.
        if(AppUtils.isNetworkConnected(requireActivity())){
            progressBar.setVisibility(View.VISIBLE);
            // The three identifiers come from saved preferences; date here is the parameter, which
            // shadows the static field.
            Call<TodayTimeTableModel> todayTimeTableCall = RetrofitClient2.getInstance()
                    .getApi()
                    .getTodayTimeTable(
                            AppUtils.getPreference(requireContext(),"mobile"),
                            AppUtils.getPreference(requireContext(),"reg_number"),
                            AppUtils.getPreference(requireContext(),"batch_id"),
                            date
                    );
            Log.e("TodayTimeTableModel", "getTodayTimeTable(" + AppUtils.getPreference(requireContext(),"mobile") + " "
                    + AppUtils.getPreference(requireContext(),"reg_number") + " "
                    + AppUtils.getPreference(requireContext(),"batch_id") + " " + date + ")");
            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so the views can be changed directly.
            todayTimeTableCall
                    .enqueue(new Callback<TodayTimeTableModel>() {
                        @Override
                        public void onResponse(Call<TodayTimeTableModel> call, Response<TodayTimeTableModel> rsp) {
                            progressBar.setVisibility(View.GONE);
                            // If rsp.body() is null, the list and the visibility of the views are left
                            // as they were.
                            if (rsp.body() != null) {
                                Log.e("TodayTimeTableModel", "status: " + rsp.body().getStatus());
                                Log.e("TodayTimeTableModel", "message: " + rsp.body().getMessage());
                                // The server message is set even when entries arrive, so it is
                                // ready whenever the empty-state text is shown.
                                textViewEmptyTodayTimeTableFragment.setText(rsp.body().getMessage());

                                // A true status with a non-empty list gets a new adapter through
                                // setRecyclerView; a true status with an empty list, or a false
                                // status, shows the message text and hides the list.
                                if (rsp.body().getStatus()) {
                                    todayTimeTableCourseDetailArrayList = rsp.body().getTodayTimeTableCourseDetailArrayList();
                                    if(todayTimeTableCourseDetailArrayList.size()!=0){
                                        setRecyclerView();
                                        textViewEmptyTodayTimeTableFragment.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }else {
                                        textViewEmptyTodayTimeTableFragment.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    // Only results for the current date are stored, with the date
                                    // under todayTimeTableDate and the list under
                                    // todayTimeTableDetail; the false-status branch below does the
                                    // same.
                                    if(date.equals(AppUtils.getCurrentDateInString())){
                                        AppUtils.savePreference(activity,"todayTimeTableDate",AppUtils.getCurrentDateInString());
                                        AppUtils.saveTodayTimeTableArrayList(activity,rsp.body().getTodayTimeTableCourseDetailArrayList(),"todayTimeTableDetail");
                                    }
                                }else {
                                    textViewEmptyTodayTimeTableFragment.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    if(date.equals(AppUtils.getCurrentDateInString())){
                                        AppUtils.savePreference(activity,"todayTimeTableDate",AppUtils.getCurrentDateInString());
                                        AppUtils.saveTodayTimeTableArrayList(activity,rsp.body().getTodayTimeTableCourseDetailArrayList(),"todayTimeTableDetail");
                                    }
                                }
                            } else {
                                // A null body, which Retrofit gives for non-2xx responses, shows
                                // the raw HTTP code and reason, for example "500, Internal Server
                                // Error".
                                AppUtils.showSnackBarWithoutAction(activity, rsp.raw().code() + ", " + rsp.raw().message());
                            }
                        }

                        @Override
                        public void onFailure(Call<TodayTimeTableModel> call, Throwable tr) {
                            // The list and views are left as they are; after a refresh or a date
                            // pick the list was emptied first, so it stays empty.
                            progressBar.setVisibility(View.GONE);
                            Log.e("TodayTimeTableModel", "result: Failed");
                        }
                    });
        }else {
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a new layout manager and a new adapter on each call, wrapping whatever list the field
     * holds at that moment.
     */
    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        todayTimeTableAdapter = new TodayTimeTableAdapter(todayTimeTableCourseDetailArrayList, getContext());
        recyclerView.setAdapter(todayTimeTableAdapter);
    }

    /**
     * Reads back the list apiCalling stored for the current date; any non-null result, even an
     * empty one, shows the list view, and null shows the empty-state text.
     */
    private void withoutApiCalling(){
        todayTimeTableCourseDetailArrayList = AppUtils.getTodayTimeTableArrayList(requireActivity(),"todayTimeTableDetail");
        if(todayTimeTableCourseDetailArrayList != null){
            setRecyclerView();

            textViewEmptyTodayTimeTableFragment.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            textViewEmptyTodayTimeTableFragment.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Log.e("TodayTimeTableModel", "Without api calling :" + todayTimeTableCourseDetailArrayList);
    }
}
