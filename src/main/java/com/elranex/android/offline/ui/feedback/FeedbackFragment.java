/*
 * Builds a feedback form whose submit button checks the text and hands it to a mail app picker.
 * The message body is the typed text followed by the stored registration number and batch name.
 * Nothing is sent from the app itself.
 */
package com.elranex.android.offline.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;

/**
 * Feedback form: the written feedback, signed with the student's registration number and batch,
 * is handed to the user's mail app.
 */
public class FeedbackFragment extends Fragment {

    private Toolbar toolbar;
    private EditText editTextFeedback;
    private Button buttonSubmitFeedback;

    public static void onBackClicked(FeedbackFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Hidden because this layout has its own toolbar with a back action.
        DashboardActivityOffline.hideToolbar();

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("Feedback");
        toolbar.setNavigationOnClickListener(v -> onBackClicked(this, v));
        editTextFeedback = root.findViewById(R.id.editTextFeedback);
        buttonSubmitFeedback = root.findViewById(R.id.buttonSubmitFeedback);

        buttonSubmitFeedback.setOnClickListener(v -> {
            // Blank or whitespace-only input stops here with an error on the field; valid text is
            // sent untrimmed.
            if (editTextFeedback.getText().toString().trim().isEmpty()) {
                editTextFeedback.setError("Enter your feedback");
                editTextFeedback.requestFocus();
                return;
            }
            // A mailto: URI with no address limits the targets to mail apps and leaves the
            // recipient for the user to fill in.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            // Example body: the typed text, a blank line, Registration Number: R1, a new line,
            // then Batch: B1.
            intent.putExtra(Intent.EXTRA_TEXT, editTextFeedback.getText().toString()
                    + "\n\nRegistration Number: " + AppUtils.getPreference(requireActivity(), "reg_number")
                    + "\nBatch: " + AppUtils.getPreference(requireActivity(), "batch_name"));
            // Wrapping the intent in a chooser makes the user pick the app each time instead of a
            // remembered default.
            startActivity(Intent.createChooser(intent, "Send Feedback"));
        });
        return root;
    }
}
