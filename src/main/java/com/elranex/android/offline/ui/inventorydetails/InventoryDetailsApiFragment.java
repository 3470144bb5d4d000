/*
 * Fetches the inventory details for the stored user and batch from a web API and lists them on a
 * screen with pull-to-refresh. onCreateView sets up the toolbar, the empty-state text, the list
 * and the progress bar, then starts the first request. The Retrofit callbacks hide the progress
 * bar and then either build a fresh adapter or show the empty text. onRefresh clears the current
 * list, repeats the request and stops the refresh spinner on a fixed timer. The list field is the
 * same object the adapter shows, which is why clearing it empties the visible rows.
 */
package com.elranex.android.offline.ui.inventorydetails;

import app.helpers.AppHelpers;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.InventoryDetailsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryDetailsApiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView textViewEmptyInventoryDetailsApiFragment;
    private ProgressBar progressBar;
    /**
     * Replaced by each successful response and handed by reference to the adapter. It is null
     * until the first successful response arrives.
     */
    public ArrayList<InventoryDetailsModel.InventoryDetails> inventoryDetailsArrayList;
    /**
     * Set in onAttach and used by the callbacks to show snackbars. It is null when the host
     * context is not an Activity.
     */
    public Activity activity;
    private InventoryDetailsAdapter inventoryDetailsAdapter;

    public InventoryDetailsApiFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Toolbar back. */
    public static void lambda_onCreateView_6(InventoryDetailsApiFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_inventory_details_api, container, false);

        // The dashboard's toolbar is hidden while this layout supplies its own toolbar, whose
        // navigation button goes back.
        DashboardActivityOffline.hideToolbar();

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        textViewEmptyInventoryDetailsApiFragment = view
                .findViewById(R.id.textViewEmptyInventoryDetailsApiFragment);

        swipeRefreshLayout = view
                .findViewById(R.id.swipeRefreshLayoutInventoryDetailsApiFragment);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = view
                .findViewById(R.id.recyclerViewInventoryDetailsApiFragment);
        recyclerView.setNestedScrollingEnabled(true);

        progressBar = view
                .findViewById(R.id.progressBarInventoryDetailsApiFragment);
        // A higher elevation draws the progress bar above sibling views that have a lower
        // elevation.
        progressBar.setZ(9f);

        // The first load starts as soon as the view is built; no data is restored from the saved
        // state.
        apiCalling();

        return view;
    }

    private void apiCalling() {
        // When offline, no request is made and only a snackbar is shown. The list is left as it is,
        // so after a pull to refresh it stays empty.
        if (AppUtils.isNetworkConnected(requireActivity())) {


            // The progress bar is handed to the helper before the request is built, and the
            // callbacks below hide it. The endpoint name is sent along with the mobile number,
            // registration number and batch id read from stored preferences.
            Call<InventoryDetailsModel> call = AppHelpers.setLoadingAndGetApi(progressBar, 0).getInventoryDetails("inventory-details", AppUtils.getPreference(requireActivity(), "mobile"),AppUtils.getPreference(requireContext(), "reg_number"),AppUtils.getPreference(requireContext(), "batch_id"));

                Log.e("InventoryDetailsModel", "getInventoryDetails("+"inventory-details"+AppUtils.getPreference(requireActivity(), "mobile")
                                + " "+AppUtils.getPreference(requireContext(), "reg_number") + " "+AppUtils.getPreference(requireContext(), "batch_id")+
                                 ")");

                call.enqueue(new Callback<InventoryDetailsModel>() {
                    @Override
                    public void onResponse(
                            Call<InventoryDetailsModel> call, Response<InventoryDetailsModel> response) {
                        progressBar.setVisibility(View.GONE);
                        // Retrofit leaves the body null for non-2xx responses. That case shows the
                        // HTTP code and message, for example "404, Not Found", and leaves the list
                        // unchanged.
                        if (response.body() != null) {

                            Log.e("InventoryDetailsModel", "status: " + response.body().getStatus());
                            Log.e("InventoryDetailsModel", "message: " + response.body().getMessage());
                            // A false status from the server is handled like an empty result: the
                            // empty text is shown instead of the list.
                            if (response.body().getStatus()) {
                                Log.e("InventoryDetailsModel", "InventoryDetailsList: " + response.body().getInventoryDetailsArrayList());

                                inventoryDetailsArrayList = response.body().getInventoryDetailsArrayList();

                                // Only a non-empty list creates an adapter. With zero items, any
                                // earlier adapter stays attached but the list is hidden.
                                if (inventoryDetailsArrayList.size() != 0) {

                                    setRecyclerView();

                                    textViewEmptyInventoryDetailsApiFragment.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    textViewEmptyInventoryDetailsApiFragment.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                Log.e("InventoryDetailsModel", "message: " + response.body().getMessage().toString());
                                textViewEmptyInventoryDetailsApiFragment.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }


                        } else {
                            AppUtils.showSnackBarWithoutAction(activity, response.raw().code() + ", " + response.raw().message());
                        }
                    }

                    @Override
                    public void onFailure(Call<InventoryDetailsModel> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("InventoryDetailsModel", "result: Failed");
                        AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                    }
                });
            } else {
                AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
            }

    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);

        // Clearing the shared list and notifying the adapter empties the rows at once, so old
        // items are not shown while the new request runs. Both null checks cover a refresh that
        // comes before any successful load.
        if (inventoryDetailsArrayList != null) {
            inventoryDetailsArrayList.clear();
            if (inventoryDetailsAdapter != null)
                inventoryDetailsAdapter.notifyDataSetChanged();
        }
        apiCalling();

        // The spinner stops 1.5 seconds later whatever the request does, while the progress bar
        // follows the actual request.
        refreshContent();
    }

    private void refreshContent() {
        // A Handler built with no arguments uses the current thread's looper, here the main
        // thread, so the spinner is updated on the UI thread.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500 // Delay in millis
        );
    }

    /**
     * Called after each successful non-empty load. It builds a new layout manager and a new
     * adapter around the latest list rather than updating the old adapter.
     */
    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        inventoryDetailsAdapter = new InventoryDetailsAdapter(inventoryDetailsArrayList,getContext());
        recyclerView.setAdapter(inventoryDetailsAdapter);
    }
}
