/*
 * Fetches a user's payment history from a Retrofit service and shows it as a list, with total,
 * paid and due fee lines above it. onCreateView binds the views and then starts apiCalling, which
 * sends the stored mobile, reg_number and batch_id preferences as request arguments. The
 * asynchronous callback hides the progress bar and picks a screen state: the list with the fee
 * summary, an empty message for an empty list or a false status, or a snackbar for a missing body,
 * a failure or no network. onAttach keeps the host activity for those snackbars. setRecyclerView
 * wraps each received list in a new adapter.
 */
package com.elranex.android.offline.ui.paymenthistory;

import app.helpers.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.PaymentHistoryModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryApiFragment extends Fragment {
    private TextView textViewPaymentHistoryTotalFee;
    private TextView textViewPaymentHistoryDueFee;
    /**
     * Set in onAttach, and null when the attaching context is not an Activity. It is the argument
     * to every snackbar call.
     */
    public Activity activity;
    private TextView textViewPaymentHistoryPaidFee;
    /**
     * Replaced as a whole by each successful response. The adapter built in setRecyclerView holds
     * this same list reference.
     */
    public ArrayList<PaymentHistoryModel.PaymentHistory> paymentHistoryArrayList;
    private LinearLayout linearLayoutFeeDetailPaymentHistoryApiFragment;
    private TextView textViewEmptyPaymentHistoryApiFragment;
    private RecyclerView recyclerView;
    private PaymentHistoryAdapter paymentHistoryAdapter;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history_api, container, false);
        // Hides the dashboard's toolbar while this layout shows its own toolbar, which is bound on
        // the next line.
        DashboardActivityOffline.hideToolbar();
        toolbar = view.findViewById(R.id.toolbar);
        textViewPaymentHistoryTotalFee = view.findViewById(R.id.textViewPaymentHistoryTotalFee);
        textViewPaymentHistoryPaidFee = view.findViewById(R.id.textViewPaymentHistoryPaidFee);
        textViewPaymentHistoryDueFee = view.findViewById(R.id.textViewPaymentHistoryDueFee);
        linearLayoutFeeDetailPaymentHistoryApiFragment = view.findViewById(R.id.linearLayoutFeeDetailPaymentHistoryApiFragment);
        textViewEmptyPaymentHistoryApiFragment = view.findViewById(R.id.textViewEmptyPaymentHistoryApiFragment);
        recyclerView = view.findViewById(R.id.recyclerViewPaymentHistoryApiFragment);
        progressBar = view.findViewById(R.id.progressBarPaymentHistoryApiFragment);
        // Raises the progress bar's z value so that it draws above sibling views with a lower z
        // while loading.
        progressBar.setZ(9);
        // Tapping the navigation icon of this toolbar runs the activity's back handling, the same
        // as the system back button.
        toolbar.setNavigationOnClickListener(this::navigateBack);
        // The request starts on every onCreateView, so each time the view is recreated the history
        // is fetched again.
        apiCalling();
        return view;
    }

    /**
     * Static entry point that forwards to the private navigateBack of the given fragment. The view
     * argument is passed along but not read.
     */
    public static void onNavigationClick(PaymentHistoryApiFragment fragment, View view) {
        fragment.navigateBack(view);
    }

    private void navigateBack(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the icon is tapped.
        requireActivity().onBackPressed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    private void apiCalling() {
        // When offline, no request is made; the else branch shows the empty message, hides the fee
        // container and reports the lost connection.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            // The three preferences go to getPaymentHistory in the order mobile, reg_number,
            // batch_id. The progress bar is handed to setLoadingAndGetApi before the service is
            // returned.
            Call<PaymentHistoryModel> call = AppHelpers.setLoadingAndGetApi(progressBar, 0).getPaymentHistory(AppUtils.getPreference(requireContext(), "mobile"), AppUtils.getPreference(requireContext(), "reg_number"), AppUtils.getPreference(requireContext(), "batch_id"));
            Log.e("PaymentHistoryModel", "getPaymentHistory(" + AppUtils.getPreference(requireContext(), "mobile") + " " + AppUtils.getPreference(requireContext(), "reg_number") + " " + AppUtils.getPreference(requireContext(), "batch_id") + ")");
            call.enqueue(new Callback<PaymentHistoryModel>() {
                @Override
                public void onResponse(Call<PaymentHistoryModel> call, Response<PaymentHistoryModel> response) {
                    // Runs before any branching, so the spinner disappears on every response,
                    // whether or not it has a body.
                    progressBar.setVisibility(View.GONE);
                    // Retrofit gives a null body for non-2xx responses, so this branch only
                    // reports the raw code and message, for example "404, Not Found".
                    if (null != response.body()) {
                        Log.e("PaymentHistoryModel", "status: " + response.body().getStatus());
                        Log.e("PaymentHistoryModel", "message: " + response.body().getMessage());
                        if (response.body().getStatus()) {
                            Log.e("PaymentHistoryModel", "PaymentHistoryList: " + response.body().getPaymentHistoryArrayList());
                            paymentHistoryArrayList = response.body().getPaymentHistoryArrayList();
                            // An empty list shows the empty message and hides the list and fee
                            // lines. Unlike the false-status branch, it leaves the fee container
                            // visible.
                            if (paymentHistoryArrayList.size() != 0) {
                                // Must run after paymentHistoryArrayList is assigned above,
                                // because setRecyclerView wraps that field in the new adapter.
                                setRecyclerView();
                                textViewEmptyPaymentHistoryApiFragment.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                textViewPaymentHistoryTotalFee.setVisibility(View.VISIBLE);
                                textViewPaymentHistoryPaidFee.setVisibility(View.VISIBLE);
                                textViewPaymentHistoryDueFee.setVisibility(View.VISIBLE);
                                // Total Fee
                                if (response.body().getTotalFee() != null && !response.body().getTotalFee().equals("")) {
                                    // A total fee of "15000" shows "Total Fee : ₹15000", while
                                    // null or empty shows "Total Fee: N/A". The paid and due lines
                                    // follow the same pattern.
                                    textViewPaymentHistoryTotalFee.setText("Total Fee : ₹" + response.body().getTotalFee());
                                } else {
                                    textViewPaymentHistoryTotalFee.setText("Total Fee: N/A");
                                }
                                // Paid Fee
                                if (response.body().getPaidFee() != null && !response.body().getPaidFee().equals("")) {
                                    textViewPaymentHistoryPaidFee.setText("Paid Fee : ₹" + response.body().getPaidFee());
                                } else
                                    textViewPaymentHistoryPaidFee.setText("Paid Fee: N/A");
                                // Due Fee
                                if (response.body().getDueFee() != null && !response.body().getDueFee().equals("")) {
                                    textViewPaymentHistoryDueFee.setText("Due Fee : ₹" + response.body().getDueFee());
                                } else
                                    textViewPaymentHistoryDueFee.setText("Due Fee: N/A");
                            } else {
                                textViewEmptyPaymentHistoryApiFragment.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                textViewPaymentHistoryTotalFee.setVisibility(View.GONE);
                                textViewPaymentHistoryPaidFee.setVisibility(View.GONE);
                                textViewPaymentHistoryDueFee.setVisibility(View.GONE);
                            }
                        } else {
                            Log.e("PaymentHistoryModel", "message: " + response.body().getMessage().toString());
                            textViewEmptyPaymentHistoryApiFragment.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            textViewPaymentHistoryTotalFee.setVisibility(View.GONE);
                            // When the status is false, this branch also hides the whole fee
                            // container, not only the three fee text views.
                            linearLayoutFeeDetailPaymentHistoryApiFragment.setVisibility(View.GONE);
                            textViewPaymentHistoryPaidFee.setVisibility(View.GONE);
                            textViewPaymentHistoryDueFee.setVisibility(View.GONE);
                        }
                    } else {
                        // The code and message come from the raw OkHttp response, because there is
                        // no parsed body to read a message from.
                        AppUtils.showSnackBarWithoutAction(activity, response.raw().code() + ", " + response.raw().message());
                    }
                }

                @Override
                public void onFailure(Call<PaymentHistoryModel> call, Throwable t) {
                    // Retrofit calls onFailure for network errors and for failures to convert the
                    // response. Only the fee container and the empty message change here; the list
                    // keeps its current visibility.
                    progressBar.setVisibility(View.GONE);
                    Log.e("PaymentHistoryModel", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                    linearLayoutFeeDetailPaymentHistoryApiFragment.setVisibility(View.GONE);
                    textViewEmptyPaymentHistoryApiFragment.setVisibility(View.VISIBLE);
                }
            });
        } else {
            textViewEmptyPaymentHistoryApiFragment.setVisibility(View.VISIBLE);
            linearLayoutFeeDetailPaymentHistoryApiFragment.setVisibility(View.GONE);
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }

    private void setRecyclerView() {
        // Each call installs a new layout manager and a new adapter instead of notifying an
        // existing adapter of changed data.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        paymentHistoryAdapter = new PaymentHistoryAdapter(paymentHistoryArrayList, getContext());
        recyclerView.setAdapter(paymentHistoryAdapter);
    }
}
