/*
 * Requests the FAQ list under the faq section name and renders it through the shared help desk
 * flow.
 */
package com.elranex.android.offline.ui.faq;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.model.FaqModel;
import com.elranex.android.offline.network.APIService;
import com.elranex.android.offline.ui.HelpDeskFragment;

import retrofit2.Call;

/**
 * Help desk: the batch's frequently asked questions that app-faqs.php returns, each question with
 * its answer.
 */
public class FaqApiFragment extends HelpDeskFragment<FaqModel> {

    public static void handleNavigationClick(FaqApiFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, "FAQ", v -> handleNavigationClick(this, v));
    }

    @Override
    protected Call<FaqModel> request(APIService api, String mobile, String regNumber, String batchId) {
        return api.getFaq("faq", mobile, regNumber, batchId);
    }

    @Override
    protected void show(FaqModel body) {
        // A false status shows the server's message in a snackbar instead of the list.
        if (body.getStatus()) {
            StringBuilder faqs = new StringBuilder();
            for (FaqModel.Faq faq : body.getFaqList()) {
                // Each pair becomes a bold question, a line break, the answer and a blank line,
                // e.g. <b>Q</b><br>A<br><br>; the text is inserted as HTML, not escaped.
                faqs.append("<b>").append(faq.getQuestion()).append("</b><br>").append(faq.getAns()).append("<br><br>");
            }
            // An empty list builds an empty string, so the text is cleared.
            textView.setText(Html.fromHtml(faqs.toString()));
        } else {
            AppUtils.showSnackBarWithoutAction(requireActivity(), body.getMessage());
        }
    }
}
