package com.elranex.android.offline.ui.faq;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.model.FaqModel;
import com.elranex.android.offline.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help desk: the batch's frequently asked questions that app-faqs.php returns, each question with
 * its answer.
 */
public class FaqApiFragment extends Fragment {

    private Toolbar toolbar;
    private TextView textViewFaq;
    private ProgressBar progressBar;

    public static void handleNavigationClick(FaqApiFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_student_guideline, container, false);

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("FAQ");
        toolbar.setNavigationOnClickListener(v -> handleNavigationClick(this, v));
        textViewFaq = root.findViewById(R.id.textViewStudentGuideline);
        progressBar = root.findViewById(R.id.progressBarStudentGuideline);

        apiCalling();
        return root;
    }

    private void apiCalling() {
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        RetrofitClient.getInstance().getApi()
                .getFaq("faq", AppUtils.getPreference(requireActivity(), "mobile"),
                        AppUtils.getPreference(requireActivity(), "reg_number"), AppUtils.getPreference(requireActivity(), "batch_id"))
                .enqueue(new Callback<FaqModel>() {
                    @Override
                    public void onResponse(Call<FaqModel> call, Response<FaqModel> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body() == null) {
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.code() + ", " + response.message());
                        } else if (response.body().getStatus()) {
                            StringBuilder faqs = new StringBuilder();
                            for (FaqModel.Faq faq : response.body().getFaqList()) {
                                faqs.append("<b>").append(faq.getQuestion()).append("</b><br>").append(faq.getAns()).append("<br><br>");
                            }
                            textViewFaq.setText(Html.fromHtml(faqs.toString()));
                        } else {
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<FaqModel> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                    }
                });
    }
}
