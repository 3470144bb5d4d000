/*
 * Shows the user's support tickets in a pull-to-refresh list and sends replies to them. onCreate
 * sets up the views and calls apiCalling, which requests the tickets with the stored mobile,
 * reg_number and batch_id preferences. On a successful response it stores the result in
 * supportTicketsArrayList and builds a fresh adapter in setRecyclerView. A reply typed in a row
 * comes back through the adapter callback to apiSendReplyTickets, and a successful reply reloads
 * the whole list. Pull to refresh clears the list, reloads it and stops the spinner after a fixed
 * delay.
 */
package com.elranex.android.offline.ui.support;

import app.helpers.AppHelpers;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.SupportTicketsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportTicketsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first successful list response; each such response replaces it, and onRefresh
     * empties it in place.
     */
    public ArrayList<SupportTicketsModel.SupportTickets> supportTicketsArrayList;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private SupportTicketsAdapter supportTicketsAdapter;
    private TextView textViewEmptySupportTickets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_tickets);
        toolbar = findViewById(R.id.toolbar);

        Window window = getWindow();
        // The translucent flag is cleared and system bar backgrounds enabled so that
        // setStatusBarColor actually takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        toolbar.setTitle("Tickets");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textViewEmptySupportTickets = findViewById(R.id.textViewEmptySupportTickets);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayoutSupportTickets);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerViewSupportTickets);
        recyclerView.setNestedScrollingEnabled(true);
        progressBar = findViewById(R.id.progressBarSupportTickets);
        // Raises the progress bar above the list so it draws on top of the rows while a request
        // runs.
        progressBar.setZ(9);
        apiCalling();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for the home item consumes the event so the superclass does not handle it
        // too.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void apiCalling() {
        // When offline, no request is made and only a snackbar appears; the list is left as it is,
        // so after a pull to refresh it stays empty.
        if (AppUtils.isNetworkConnected(this)) {
            // The preferences are read again for each request. enqueue runs the call
            // asynchronously, and Retrofit on Android delivers the callbacks on the main thread,
            // so they can touch views directly.
            Call<SupportTicketsModel> call = AppHelpers.setLoadingAndGetApi(progressBar, 0).getSupportTickets(
                    "list-query", AppUtils.getPreference(this, "mobile"),
                    AppUtils.getPreference(this, "reg_number"),
                    AppUtils.getPreference(this, "batch_id"));
            Log.e("SupportTicketsModel", "getSupportTickets( list-query " + AppUtils.getPreference(this, "mobile") +
                    " " + AppUtils.getPreference(this, "reg_number") +
                    " " + AppUtils.getPreference(this, "batch_id") + ")");
            call.enqueue(new Callback<SupportTicketsModel>() {
                @Override
                public void onFailure(Call<SupportTicketsModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.e("SupportTicketsModel", "result: Failed");
                    AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this,
                            "Something went wrong!");
                }

                @Override
                public void onResponse(Call<SupportTicketsModel> call, Response<SupportTicketsModel> response) {
                    // Both callbacks hide the progress bar first, so it disappears on every
                    // outcome.
                    progressBar.setVisibility(View.GONE);

                    // Retrofit leaves the body null for non-2xx responses; the snackbar then shows
                    // the HTTP message and code, e.g. "Not Found, 404", and the list and empty
                    // text are left unchanged.
                    if (response.body() != null) {
                        Log.e("SupportTicketsModel", "status: " + response.body().getStatus());
                        Log.e("SupportTicketsModel", "message: " + response.body().getMessage());
                        if (response.body().getStatus() == true) {
                            Log.e("SupportTicketsModel", "TicketList: " + response.body().getSupportTicketsArrayList());
                            supportTicketsArrayList = response.body().getSupportTicketsArrayList();
                            // For example, 3 tickets build a new adapter and show the list, while
                            // 0 tickets hide the list and show the empty text.
                            if (supportTicketsArrayList.size() != 0) {
                                setRecyclerView();
                                textViewEmptySupportTickets.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                textViewEmptySupportTickets.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // A false status is shown the same way as an empty list.
                            Log.e("SupportTicketsModel", "message: " + response.body().getMessage());
                            textViewEmptySupportTickets.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this,
                                response.message() + ", " + response.code());
                    }
                }
            });
        } else {
            AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this, "No Internet Connection!");
        }
    }

    /**
     * id and subCatId come from the ticket whose row sent the reply. On a true status the server
     * message is shown as a toast and apiCalling reloads the list, so the new reply appears
     * through a fresh adapter; on a false status the message goes to a snackbar instead.
     */
    private void apiSendReplyTickets(String id, String subCatId, String msgReply) {
        if (AppUtils.isNetworkConnected(this)) {
            Call<CommonResponse> call = AppHelpers.setLoadingAndGetApi(progressBar, 0).sendReplyTickets(
                    "add-query",
                    id,
                    subCatId,
                    AppUtils.getPreference(this, "mobile"),
                    AppUtils.getPreference(this, "reg_number"),
                    AppUtils.getPreference(this, "batch_id"),
                    msgReply);
            Log.e("ReplyTickets", "sendReplyTickets( add-query  " + id + " " +
                    subCatId + " " +
                    AppUtils.getPreference(this, "mobile") + " " +
                    AppUtils.getPreference(this, "reg_number") + " " +
                    AppUtils.getPreference(this, "batch_id") + " " +
                    msgReply + ")");
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.e("ReplyTickets", "result: Failed");
                    AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this,
                            "Something went wrong!");
                }

                @Override
                public void onResponse(Call<CommonResponse> call,
                                       Response<CommonResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        Log.e("ReplyTickets", "status: " + response.body().getStatus());
                        Log.e("ReplyTickets", "message: " + response.body().getMessage());
                        if (response.body().getStatus() == true) {
                            Toast.makeText(SupportTicketsActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            apiCalling();
                        } else {
                            Log.e("ReplyTickets", "message: " + response.body().getMessage());
                            AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this, response.body().getMessage());
                        }
                    } else {
                        AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this,
                                response.message() + ", " + response.code());
                    }
                }
            });
        } else {
            AppUtils.showSnackBarWithoutAction(SupportTicketsActivity.this, "No Internet Connection!");
        }
    }

    private void refreshContent() {
        // The spinner stops after 1500 ms whatever the request is doing, so it can stop before the
        // list arrives or after it has failed.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500);
    }

    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A new adapter is built on each successful load, replacing the old one. Its reply
        // callback hides the keyboard before sending.
        supportTicketsAdapter = new SupportTicketsAdapter(supportTicketsArrayList, this, new SupportTicketsAdapter.OnItemClickListener() {

            @Override
            public void clickTicketReply(String msgReply, SupportTicketsModel.SupportTickets supportTickets) {
                AppUtils.hideKeyboard(SupportTicketsActivity.this);
                apiSendReplyTickets(supportTickets.getId(),supportTickets.getSubcatId(),msgReply);
            }
        });
        recyclerView.setAdapter(supportTicketsAdapter);
    }

    @Override
    public void onRefresh() {
        // Clearing the list and notifying the adapter before the reload removes the old rows while
        // the new request runs; both are null-checked because a refresh can come before any list
        // has loaded.
        swipeRefreshLayout.setRefreshing(true);
        if (supportTicketsArrayList != null) supportTicketsArrayList.clear();
        if (supportTicketsAdapter != null) supportTicketsAdapter.notifyDataSetChanged();
        apiCalling();
        refreshContent();
    }
}
