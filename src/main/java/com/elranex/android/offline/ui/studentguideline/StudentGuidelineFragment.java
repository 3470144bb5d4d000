/*
 * Requests the student guideline under the student-guideline section name and shows it as HTML
 * through the shared help desk flow.
 */
package com.elranex.android.offline.ui.studentguideline;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.model.StudentGuidelineModel;
import com.elranex.android.offline.network.APIService;
import com.elranex.android.offline.ui.HelpDeskFragment;

import retrofit2.Call;

/**
 * Help desk: shows the batch's student guideline that app-faqs.php returns.
 */
public class StudentGuidelineFragment extends HelpDeskFragment<StudentGuidelineModel> {

    public static void onBackButtonClick(StudentGuidelineFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hidden before createView, whose layout brings its own toolbar.
        DashboardActivityOffline.hideToolbar();
        return createView(inflater, container, "Student Guideline", v -> onBackButtonClick(this, v));
    }

    @Override
    protected Call<StudentGuidelineModel> request(APIService api, String mobile, String regNumber, String batchId) {
        return api.getStudentGuideline("student-guideline", mobile, regNumber, batchId);
    }

    @Override
    protected void show(StudentGuidelineModel body) {
        // A false status shows the server's message in a snackbar and leaves the text as it was.
        if (body.getStatus()) {
            // The guideline is parsed as HTML, so its tags format the text rather than showing as
            // characters.
            textView.setText(Html.fromHtml(body.getStudentGuideline().getGuideline()));
        } else {
            AppUtils.showSnackBarWithoutAction(requireActivity(), body.getMessage());
        }
    }
}
