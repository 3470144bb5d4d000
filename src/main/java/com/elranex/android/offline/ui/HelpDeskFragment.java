/*
 * Base for help desk pages that fetch one reply and show it in a single text view. A subclass's
 * onCreateView calls createView, which inflates the shared layout, sets up the toolbar and starts
 * the request at once. The subclass supplies the call through request and renders a reply with a
 * body through show. The mobile, registration number and batch id come from stored preferences. A
 * missing connection, a reply without a body or a failure shows a snackbar instead.
 */
package com.elranex.android.offline.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.network.APIService;
import com.elranex.android.offline.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A help desk page: a title bar and one text that app-faqs.php fills. */
public abstract class HelpDeskFragment<T> extends Fragment {

    protected Toolbar toolbar;
    protected TextView textView;
    protected ProgressBar progressBar;

    /**
     * Builds the call from the API and the three stored user values; it is enqueued once per
     * createView.
     */
    protected abstract Call<T> request(APIService api, String mobile, String regNumber, String batchId);

    /** Shows a reply that came with a body. */
    protected abstract void show(T body);

    /**
     * Must run from onCreateView: it assigns the view fields before apiCalling uses progressBar,
     * and textView is ready by the time show runs.
     */
    protected View createView(LayoutInflater inflater, ViewGroup container, String title, View.OnClickListener back) {
        View root = inflater.inflate(R.layout.fragment_student_guideline, container, false);
        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(back);
        textView = root.findViewById(R.id.textViewStudentGuideline);
        progressBar = root.findViewById(R.id.progressBarStudentGuideline);

        apiCalling();
        return root;
    }

    private void apiCalling() {
        // Without a connection only a snackbar shows; no request is queued and none follows later.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        request(RetrofitClient.getInstance().getApi(), AppUtils.getPreference(requireActivity(), "mobile"),
                AppUtils.getPreference(requireActivity(), "reg_number"), AppUtils.getPreference(requireActivity(), "batch_id"))
                .enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        // Hidden before the isAdded check, so the bar also goes away when the
                        // reply is dropped.
                        progressBar.setVisibility(View.GONE);
                        // A reply that comes after the page has left its activity is dropped.
                        if (!isAdded()) return;
                        // A reply with no body, such as an HTTP error, shows its code and message,
                        // for example 500, Internal Server Error.
                        if (response.body() == null) {
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.code() + ", " + response.message());
                        } else {
                            show(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        if (!isAdded()) return;
                        AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                    }
                });
    }
}
