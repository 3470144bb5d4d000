/*
 * Shows the stored student profile: name, registration number, mobile, batch, course and picture,
 * all read from preferences. onCreateView only finds the views and wires the back and edit
 * buttons. The values are filled in onResume, so returning from the profile editor shows saved
 * changes without rebuilding the view.
 */
package com.elranex.android.offline.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.ProfileEditActivity;

/**
 * Profile tab: the stored details of the chosen batch entry, with the way to the profile editor.
 * Re-read on every resume, so an edit or a batch switch shows when the user comes back.
 */
public class Profile2Fragment extends Fragment {

    private Toolbar toolbar;
    private ImageView imageViewProfile;
    private TextView textViewName, textViewRegistrationNo, textViewMobile, textViewBatch, textViewCourse;
    private Button buttonEditProfile;

    /**
     * Starts the editor as a separate activity; on return this fragment resumes and rereads every
     * value.
     */
    public static void openProfileEdit(Profile2Fragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ProfileEditActivity.class));
    }

    public static void onBackClicked(Profile2Fragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile2, container, false);
        // Hidden because this layout brings its own toolbar.
        DashboardActivityOffline.hideToolbar();

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("Profile");
        toolbar.setNavigationOnClickListener(v -> onBackClicked(this, v));
        imageViewProfile = root.findViewById(R.id.imageViewProfile);
        textViewName = root.findViewById(R.id.textViewName);
        textViewRegistrationNo = root.findViewById(R.id.textViewRegistrationNo);
        textViewMobile = root.findViewById(R.id.textViewMobile);
        textViewBatch = root.findViewById(R.id.textViewBatch);
        textViewCourse = root.findViewById(R.id.textViewCourse);
        buttonEditProfile = root.findViewById(R.id.buttonEditProfile);
        buttonEditProfile.setOnClickListener(v -> openProfileEdit(this, v));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the view fields are set; each resume rereads the
        // preferences.
        textViewName.setText(AppUtils.getPreference(requireActivity(), "sname"));
        // Only this field gets a label; the others show the stored value alone.
        textViewRegistrationNo.setText("Registration Number: " + AppUtils.getPreference(requireActivity(), "reg_number"));
        textViewMobile.setText(AppUtils.getPreference(requireActivity(), "mobile"));
        textViewBatch.setText(AppUtils.getPreference(requireActivity(), "batch_name"));
        textViewCourse.setText(AppUtils.getPreference(requireActivity(), "course"));
        // Glide loads the stored image address into the view and shows the bundled profile image
        // while it loads; the load is tied to the activity's lifecycle.
        Glide.with(requireActivity()).load(AppUtils.getPreference(requireActivity(), "s_image"))
                .placeholder(R.drawable.profile_image).into(imageViewProfile);
    }
}
