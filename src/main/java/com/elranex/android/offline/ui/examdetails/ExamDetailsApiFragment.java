/*
 * Shows a two-tab screen of exam records, previous and upcoming, each fetched from the server with
 * Retrofit and shown in its own RecyclerView. The int field checkSelectedValue holds the selected
 * tab (0 for previous, 1 for upcoming) and is shared by the tab click handlers, the swipe refresh
 * and changeDateFilterBackground. Each tab switch sets that field, starts that tab's request and
 * swaps which list is visible. Request callbacks fill the list fields, build adapters and toggle
 * one empty-state text shared by both tabs. The upcoming adapter gets a callback that asks a
 * yes/no question, posts the answer and then reloads the upcoming list.
 */
package com.elranex.android.offline.ui.examdetails;

import app.helpers.AppHelpers;

import compat.ThemeResources;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.PreviousExamDetailsModel;
import com.elranex.android.offline.model.UpcomingExamDetailsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Swipe refresh calls back into this fragment through onRefresh, which was registered as the
 * listener when the view was created.
 */
public class ExamDetailsApiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach and null when the attached context is not an Activity. It is used for
     * snackbars, toasts and some layout managers and adapters.
     */
    public Activity activity;
    private TextView textViewPreviousExamDetailsFragment, textViewUpcomingExamDetailsFragment,
            textViewEmptyExamDetailsFragment;
    private View PreviousExamDetailsUnderLine, upcomingExamUnderLine;
    private Toolbar toolbar;
    /**
     * Starts at 0, so the first screen shows the previous tab. Any value other than 0 is drawn as
     * the upcoming tab by changeDateFilterBackground.
     */
    private int checkSelectedValue = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    /**
     * Replaced by the server's list on each successful previous fetch, or by sample entries when
     * the reply has no body. onRefresh clears it before fetching again.
     */
    public  ArrayList<PreviousExamDetailsModel.PreviousExamDetails> previousExamDetailsArrayList;
    private RecyclerView recyclerViewPreviousExam, recyclerViewUpcomingExam;
    private PreviousExamDetailsAdapter previousExamDetailsAdapter;
    private UpcomingExamDetailsAdapter upcomingExamDetailsAdapter;
    /**
     * Follows the same rules as the previous list, but for the upcoming tab.
     */
    public  ArrayList<UpcomingExamDetailsModel.UpcomingExamDetails> upcomingExamDetailsArrayList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_exam_details_api, container, false);
        // The dashboard's own toolbar is hidden. This layout has its own toolbar, and its
        // navigation button acts as back.
        DashboardActivityOffline.hideToolbar();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> handleBackButton(v));
        textViewPreviousExamDetailsFragment = view.findViewById(R.id.textViewPreviousExamDetailsFragment);
        textViewUpcomingExamDetailsFragment = view.findViewById(R.id.textViewUpcomingExamDetailsFragment);
        PreviousExamDetailsUnderLine = view.findViewById(R.id.PreviousExamDetailsUnderLine);
        upcomingExamUnderLine = view.findViewById(R.id.upcomingExamUnderLine);
        textViewEmptyExamDetailsFragment = view.findViewById(R.id.textViewEmptyExamDetailsFragment);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutExamDetailsFragment);
        // Pulling down calls onRefresh, which reloads whichever tab checkSelectedValue names.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerViewPreviousExam = view.findViewById(R.id.recyclerViewPreviousExamDetailsFragment);
        recyclerViewPreviousExam.setNestedScrollingEnabled(true);
        recyclerViewUpcomingExam = view.findViewById(R.id.recyclerViewUpcomingExamDetailsFragment);
        recyclerViewUpcomingExam.setNestedScrollingEnabled(true);
        progressBar = view.findViewById(R.id.progressBarExamDetailsFragment);
        // Raises the progress bar's elevation so it is drawn above both lists.
        progressBar.setZ(9f);


        // The first load matches the default tab value 0. onCreateView runs again each time the
        // view is recreated, so each recreation sends a fresh request.
        apiCallingPreviousExamDetails();
        changeDateFilterBackground(checkSelectedValue, requireContext());

        // Only one list is visible at a time. Both share the same empty-state text.
        recyclerViewPreviousExam.setVisibility(View.VISIBLE);
        recyclerViewUpcomingExam.setVisibility(View.GONE);

        textViewPreviousExamDetailsFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the initial-load steps. changeDateFilterBackground then disables this
                // tab's text, so further taps do nothing until the other tab is chosen.
                checkSelectedValue = 0;
                apiCallingPreviousExamDetails();
                changeDateFilterBackground(checkSelectedValue, requireContext());
                recyclerViewPreviousExam.setVisibility(View.VISIBLE);
                recyclerViewUpcomingExam.setVisibility(View.GONE);
            }
        });


        textViewUpcomingExamDetailsFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the previous-tab handler. The value 1 makes onRefresh reload the
                // upcoming list and makes changeDateFilterBackground draw the upcoming underline.
                checkSelectedValue = 1;
                apiCallingUpcomingExamDetails();
                changeDateFilterBackground(checkSelectedValue, requireContext());
                recyclerViewUpcomingExam.setVisibility(View.VISIBLE);
                recyclerViewPreviousExam.setVisibility(View.GONE);

            }
        });

        return view;
    }



    /**
     * Static entry point that forwards to the private back handler of the given fragment.
     */
    public static void handleClick(ExamDetailsApiFragment fragment, View view) {
        fragment.handleBackButton(view);
    }

    private void handleBackButton(View view) {
        // Hands back navigation to the hosting activity, which throws if the fragment is not
        // attached.
        requireActivity().onBackPressed();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on at once, whichever tab is selected.
        swipeRefreshLayout.setRefreshing(true);

        if (checkSelectedValue == 0) {
            // The list is cleared and the adapter notified before the fetch, so old rows disappear
            // while the request runs. The adapter can still be null if no list was ever built.
            if (previousExamDetailsArrayList != null) {
                previousExamDetailsArrayList.clear();
                if (previousExamDetailsAdapter != null)
                    previousExamDetailsAdapter.notifyDataSetChanged();
            }
            apiCallingPreviousExamDetails();

        } else if (checkSelectedValue == 1) {
            if (upcomingExamDetailsArrayList != null) {
                upcomingExamDetailsArrayList.clear();
                if (upcomingExamDetailsAdapter != null)
                    upcomingExamDetailsAdapter.notifyDataSetChanged();
            }
            apiCallingUpcomingExamDetails();

        }
        // The spinner is hidden after a fixed delay, whether or not the request has finished.
        refreshContent();
    }

    private void refreshContent() {
        // A Handler made with no arguments posts to the looper of the thread that creates it. That
        // is the thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1500);
    }

    /**
     * Fetches the upcoming list and shows it. Without a network connection only a snackbar
     * appears, and the list, empty text and progress bar stay as they were.
     */
    private void apiCallingUpcomingExamDetails() {
        if (AppUtils.isNetworkConnected(requireActivity())) {

            // The API object comes from the helper, which is also given the progress bar. Both
            // callbacks below hide the bar again. The request takes a fixed string followed by the
            // stored mobile, reg_number and batch_id preferences.
            Call<UpcomingExamDetailsModel> call = AppHelpers.setLoadingAndGetApi(progressBar, 0)
                    .getUpcomingExamDetails(
                            "exam-details-upcoming",
                            AppUtils.getPreference(requireContext(), "mobile"),
                            AppUtils.getPreference(requireContext(), "reg_number"),
                            AppUtils.getPreference(requireContext(), "batch_id")
                    );

            // Logs the same arguments that were sent, reading each preference a second time.
            Log.e("UpcomingExamDetailsModel", "getUpcomingExamDetails(" + "exam-details-upcoming" + " " + AppUtils.getPreference(requireContext(), "mobile") + " " +
                    AppUtils.getPreference(requireContext(), "reg_number") + " " +
                    AppUtils.getPreference(requireContext(), "batch_id") + ")");

            // The request runs asynchronously. On Android, Retrofit delivers these callbacks on
            // the main thread, so they may touch views directly.
            call.enqueue(new Callback<UpcomingExamDetailsModel>() {
                @Override
                public void onFailure(Call<UpcomingExamDetailsModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.e("UpcomingExamDetailsModel", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                }

                @Override
                public void onResponse(Call<UpcomingExamDetailsModel> call, Response<UpcomingExamDetailsModel> response) {
                    progressBar.setVisibility(View.GONE);

                    // Retrofit leaves body() null for non-2xx replies, and also for successful
                    // replies whose body is empty. Both cases fall to the else branch.
                    if(response.body() != null) {

                        Log.e("UpcomingExamDetailsModel", "status: " + response.body().getStatus());
                        Log.e("UpcomingExamDetailsModel", "message: " + response.body().getMessage());
                        Log.e("UpcomingExamDetailsModel", "upcomingExamDetailsModelList: " + response.body().getUpcomingExamDetailsArrayList());

                        // A false status is treated like an empty result: the empty text is shown
                        // and the server message is only logged.
                        if (response.body().getStatus()) {

                            upcomingExamDetailsArrayList = response.body().getUpcomingExamDetailsArrayList();

                            // A missing or empty list and a false status all end in the same
                            // way: the shared empty text is shown and the upcoming list is hidden.
                            if (upcomingExamDetailsArrayList != null && upcomingExamDetailsArrayList.size() != 0) {
                                // A new layout manager and adapter are built each time, so a
                                // reload replaces the previous adapter instead of updating it.
                                setRecyclerViewUpcomingExam();

                                textViewEmptyExamDetailsFragment.setVisibility(View.GONE);
                                recyclerViewUpcomingExam.setVisibility(View.VISIBLE);
                            } else {

                                textViewEmptyExamDetailsFragment.setVisibility(View.VISIBLE);
                                recyclerViewUpcomingExam.setVisibility(View.GONE);
                            }
                        } else {

                            // The message is read again with toString, so a null message here
                            // would throw inside the callback.
                            Log.e("UpcomingExamDetailsModel", "massage: " + response.body().getMessage().toString());

                            textViewEmptyExamDetailsFragment.setVisibility(View.VISIBLE);
                            recyclerViewUpcomingExam.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // The snackbar shows the HTTP status code and reason phrase, for example
                        // "404, Not Found".
                        AppUtils.showSnackBarWithoutAction(activity, response.raw().code() + ", " + response.raw().message());

                        // No body in the response: show sample entries instead
                        upcomingExamDetailsArrayList = new ArrayList<>();
                        // Five fixed entries are added. The first, fourth and fifth are identical.
                        // The empty-state text is not changed on this path.
                        upcomingExamDetailsArrayList.add(new UpcomingExamDetailsModel.UpcomingExamDetails(
                                "Reet Exam Series 02",
                                "2021-10-08 | 08:54 AM",
                                "Sample Hall",
                                ""
                        ));
                        upcomingExamDetailsArrayList.add(new UpcomingExamDetailsModel.UpcomingExamDetails(
                                "Constable Exam Test Paper",
                                "2021-10-23 | 08:54 AM",
                                "Sample Hall",
                                ""
                        ));
                        upcomingExamDetailsArrayList.add(new UpcomingExamDetailsModel.UpcomingExamDetails(
                                "IAS",
                                "2021-12-05 | 08:54 AM",
                                "Sample Hall",
                                ""
                        ));
                        upcomingExamDetailsArrayList.add(new UpcomingExamDetailsModel.UpcomingExamDetails(
                                "Reet Exam Series 02",
                                "2021-10-08 | 08:54 AM",
                                "Sample Hall",
                                ""
                        ));
                        upcomingExamDetailsArrayList.add(new UpcomingExamDetailsModel.UpcomingExamDetails(
                                "Reet Exam Series 02",
                                "2021-10-08 | 08:54 AM",
                                "Sample Hall",
                                ""
                        ));

                        // The same adapter setup as setRecyclerViewUpcomingExam, including the
                        // callback to examAttend, but built with the activity field as context.
                        recyclerViewUpcomingExam.setLayoutManager(new LinearLayoutManager(activity));
                        upcomingExamDetailsAdapter = new UpcomingExamDetailsAdapter(
                                upcomingExamDetailsArrayList,
                                activity,
                                examID -> examAttend(examID));
                        recyclerViewUpcomingExam.setAdapter(upcomingExamDetailsAdapter);

                    }
                }
            });

        } else {
            // The list is not cleared here, so after a tab switch it keeps whatever was loaded
            // earlier.
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }

    /**
     * Mirror of the upcoming request for the previous list. In this version the list is logged
     * only when the status is true, and the adapter takes no callback.
     */
    private void apiCallingPreviousExamDetails() {
        if (AppUtils.isNetworkConnected(requireActivity())) {

            Call<PreviousExamDetailsModel> call = AppHelpers.setLoadingAndGetApi(progressBar, 0)
                    .getPreviousExamDetails(
                    "exam-details-pre",
                    AppUtils.getPreference(requireContext(), "mobile"),
                    AppUtils.getPreference(requireContext(), "reg_number"),
                    AppUtils.getPreference(requireContext(), "batch_id")
            );

            Log.e("PreviousExamDetailsModel", "getPreviousExamDetails(" + "exam-details-pre" + " " + AppUtils.getPreference(requireContext(), "mobile") + " " +
                    AppUtils.getPreference(requireContext(), "reg_number") + " " +
                    AppUtils.getPreference(requireContext(), "batch_id") + ")");

            call.enqueue(new Callback<PreviousExamDetailsModel>() {
                @Override
                public void onFailure(Call<PreviousExamDetailsModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.e("PreviousExamDetailsModel", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                }

                @Override
                public void onResponse(Call<PreviousExamDetailsModel> call, Response<PreviousExamDetailsModel> response) {
                    progressBar.setVisibility(View.GONE);
                    // As in the upcoming request, a null body covers both non-2xx replies and
                    // empty bodies.
                    if (response.body() != null) {
                        Log.e("PreviousExamDetailsModel", "status: " + response.body().getStatus());
                        Log.e("PreviousExamDetailsModel", "message: " + response.body().getMessage());

                        // A true status with a null or empty list ends like a false status: the
                        // empty text shows and the previous list is hidden.
                        if (response.body().getStatus()) {

                            Log.e("PreviousExamDetailsModel", "previousExamDetailsList: " + response.body().getPreviousExamDetailsArrayList());

                            previousExamDetailsArrayList = response.body().getPreviousExamDetailsArrayList();

                            // As in the upcoming branch, a null list is treated the same as an
                            // empty one.
                            if (previousExamDetailsArrayList != null && previousExamDetailsArrayList.size() != 0) {
                                setRecyclerViewPreviousExam();

                                textViewEmptyExamDetailsFragment.setVisibility(View.GONE);
                                recyclerViewPreviousExam.setVisibility(View.VISIBLE);
                            } else {

                                textViewEmptyExamDetailsFragment.setVisibility(View.VISIBLE);
                                recyclerViewPreviousExam.setVisibility(View.GONE);
                            }
                        } else {
                            // Like the upcoming branch, calling toString on the message assumes it
                            // is not null.
                            Log.e("PreviousExamDetailsModel", "massage: " + response.body().getMessage().toString());

                            textViewEmptyExamDetailsFragment.setVisibility(View.VISIBLE);
                            recyclerViewPreviousExam.setVisibility(View.GONE);
                        }
                    }
                    else {

                        // The HTTP code and reason are shown first, then three fixed entries
                        // replace the list.
                        AppUtils.showSnackBarWithoutAction(activity, response.raw().code() + ", " + response.raw().message());
                        // No body in the response: show sample entries instead
                        previousExamDetailsArrayList = new ArrayList<>();
                        // The constructor takes nineteen strings. Their meaning is defined by the
                        // model class, not here.
                        previousExamDetailsArrayList.add(new PreviousExamDetailsModel.PreviousExamDetails(
                                "1",
                                "1",
                                "1",
                                "1",
                                "Reet Test Series 01",
                                "2021-10-11",
                                "Sample Institute",
                                "result_published",
                                "54",
                                "34",
                                "52",
                                "8",
                                "44",
                                "78",
                                "8",
                                "23",
                                "", "", ""
                        ));
                        previousExamDetailsArrayList.add(new PreviousExamDetailsModel.PreviousExamDetails(
                                "1",
                                "1",
                                "1",
                                "1",
                                "Constable Exam",
                                "2021-10-11",
                                "Sample Institute",
                                "result_published",
                                "60",
                                "15",
                                "44",
                                "16",
                                "44",
                                "65",
                                "8",
                                "",
                                "", "", ""
                        ));
                        previousExamDetailsArrayList.add(new PreviousExamDetailsModel.PreviousExamDetails(
                                "1",
                                "1",
                                "1",
                                "1",
                                "Ras Pre Talent Hunt 2021",
                                "2021-10-11",
                                "Sample Institute",
                                "result_published",
                                "45",
                                "23",
                                "66",
                                "20",
                                "44",
                                "23",
                                "8",
                                "23",
                                "", "", ""
                        ));

                        // The fallback list gets its own adapter built with the activity field. It
                        // is not routed through setRecyclerViewPreviousExam.
                        recyclerViewPreviousExam.setLayoutManager(new LinearLayoutManager(activity));
                        previousExamDetailsAdapter = new PreviousExamDetailsAdapter(previousExamDetailsArrayList, activity);
                        recyclerViewPreviousExam.setAdapter(previousExamDetailsAdapter);

                    }
                }
            });

        } else {
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }

    /**
     * Binds the current previous list field to a new adapter, so callers must assign the field
     * before calling this.
     */
    private void setRecyclerViewPreviousExam() {
        recyclerViewPreviousExam.setLayoutManager(new LinearLayoutManager(activity));
        previousExamDetailsAdapter = new PreviousExamDetailsAdapter(previousExamDetailsArrayList, getContext());
        recyclerViewPreviousExam.setAdapter(previousExamDetailsAdapter);
    }

    /**
     * The adapter is given a lambda that routes each exam id it reports to examAttend.
     */
    private void setRecyclerViewUpcomingExam(){
        recyclerViewUpcomingExam.setLayoutManager(new LinearLayoutManager(getContext()));
        upcomingExamDetailsAdapter = new UpcomingExamDetailsAdapter(
                upcomingExamDetailsArrayList,
                getContext(),
                examID -> examAttend(examID));
        recyclerViewUpcomingExam.setAdapter(upcomingExamDetailsAdapter);
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps leave it open. Each button
     * sends its own label as the answer.
     */
    private void examAttend(String examID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage("Would you like to attend test?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Sends "Yes" with the exam id. The dialog closes when the button is pressed.
                apiCallingExamAttend(examID, "Yes");
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // "No" is also posted to the server, so declining is recorded in the same way as
                // accepting.
                apiCallingExamAttend(examID, "No");
            }
        });

        builder.create().show();
    }

    /**
     * Posts the answer with the stored reg_number preference and the exam id. Without a network
     * only a snackbar appears and nothing is sent.
     */
    private void apiCallingExamAttend(String examID, String status) {
        if (AppUtils.isNetworkConnected(requireActivity())) {

            Call<CommonResponse> call = AppHelpers.setLoadingAndGetApi(progressBar, 0)
                    .examAttendance(
                    AppUtils.getPreference(requireContext(), "reg_number"),
                    examID,
                    status
            );

            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // Failures are logged under the upcoming tag, because this call belongs to
                    // that tab.
                    Log.e("UpcomingExamDetailsModel", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                }

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // After any reply that has a body, the upcoming list is fetched again while the
                    // screen is still shown, even if the previous tab is selected by then. The
                    // server's message is shown whether the answer was accepted or not. A reply
                    // without a body shows nothing.
                    if (response.body() != null) {
                        // The isAdded check stops the reload from calling requireActivity after
                        // the fragment has detached, which would throw.
                        if (isAdded()) apiCallingUpcomingExamDetails();
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }

    /**
     * For selectedTab 0, the previous underline is set from the black colour, the upcoming one
     * from white, and the previous text is disabled. For 1 or any other value the roles swap: the
     * upcoming underline turns black and the previous tab can be tapped again.
     */
    private void changeDateFilterBackground(int selectedTab, @NonNull Context context) {
        if (selectedTab == 0) {
            PreviousExamDetailsUnderLine.setBackground(ThemeResources.DrawableLoader.getDrawable(context, R.color.black_offline));
            upcomingExamUnderLine.setBackground(ThemeResources.DrawableLoader.getDrawable(context, R.color.white_offline));
            textViewPreviousExamDetailsFragment.setClickable(false);
            // setEnabled(false) together with setClickable(false) makes taps on the selected tab
            // do nothing, so it cannot trigger a duplicate fetch.
            textViewPreviousExamDetailsFragment.setEnabled(false);
            textViewUpcomingExamDetailsFragment.setClickable(true);
            textViewUpcomingExamDetailsFragment.setEnabled(true);
        } else {
            PreviousExamDetailsUnderLine.setBackground(ThemeResources.DrawableLoader.getDrawable(context, R.color.white_offline));
            upcomingExamUnderLine.setBackground(ThemeResources.DrawableLoader.getDrawable(context, R.color.black_offline));
            textViewPreviousExamDetailsFragment.setClickable(true);
            textViewPreviousExamDetailsFragment.setEnabled(true);
            textViewUpcomingExamDetailsFragment.setClickable(false);
            textViewUpcomingExamDetailsFragment.setEnabled(false);
        }
    }
}
