package com.elranex.android.offline.ui.studentguideline;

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
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.model.StudentGuidelineModel;
import com.elranex.android.offline.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help desk: shows the batch's student guideline that app-faqs.php returns.
 */
public class StudentGuidelineFragment extends Fragment {

    private Toolbar toolbar;
    private TextView textViewStudentGuideline;
    private ProgressBar progressBar;

    public static void onBackButtonClick(StudentGuidelineFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_student_guideline, container, false);
        DashboardActivityOffline.hideToolbar();

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("Student Guideline");
        toolbar.setNavigationOnClickListener(v -> onBackButtonClick(this, v));
        textViewStudentGuideline = root.findViewById(R.id.textViewStudentGuideline);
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
                .getStudentGuideline("student-guideline", AppUtils.getPreference(requireActivity(), "mobile"),
                        AppUtils.getPreference(requireActivity(), "reg_number"), AppUtils.getPreference(requireActivity(), "batch_id"))
                .enqueue(new Callback<StudentGuidelineModel>() {
                    @Override
                    public void onResponse(Call<StudentGuidelineModel> call, Response<StudentGuidelineModel> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body() == null) {
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.code() + ", " + response.message());
                        } else if (response.body().getStatus()) {
                            textViewStudentGuideline.setText(Html.fromHtml(response.body().getStudentGuideline().getGuideline()));
                        } else {
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentGuidelineModel> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                    }
                });
    }
}
