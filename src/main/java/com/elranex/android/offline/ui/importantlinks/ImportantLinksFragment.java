/*
 * Shows a contact screen with the saved support number and one name and url row per stored contact
 * entry. Everything is built once in onCreateView from values read through AppUtils, and the
 * toolbar's navigation button acts as the back key. The static onNavigationClicked lets code
 * outside the fragment trigger that same back step.
 */
package com.elranex.android.offline.ui.importantlinks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.model.LoginModel2;

import java.util.ArrayList;

public class ImportantLinksFragment extends Fragment {

    private ImportantLinksViewModel importantLinksViewModel;

    private Toolbar toolbar;
    private TextView supportNumber, contact;
    private LinearLayout importantLinks;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The activity's toolbar is hidden because this layout brings its own toolbar, found below
        // at R.id.toolbar.
        DashboardActivityOffline.hideToolbar();
        importantLinksViewModel = new ViewModelProvider(this).get(ImportantLinksViewModel.class);
        View root = inflater.inflate(R.layout.fragment_important_links, container, false);

        toolbar = root.findViewById(R.id.toolbar);
        supportNumber = root.findViewById(R.id.supportNumber);
        importantLinks = root.findViewById(R.id.importantLinks);

        supportNumber.setText(AppUtils.getPreference(requireActivity(), "support_number"));

        toolbar.setTitle("Contact Us");
        // A null or empty list adds no rows, so only the support number and title are shown.
        ArrayList<LoginModel2.ContactUs> contactUs = AppUtils.getContact(getActivity(), "contact_us");
        if (contactUs != null) {
            if (!contactUs.isEmpty()) {
                for (int i = 0; i < contactUs.size(); i++) {
                    View v = getLayoutInflater().inflate(R.layout.important_links, null);
                    importantLinks.addView(v);
                    TextView link = v.findViewById(R.id.nameTxt);
                    TextView link1 = v.findViewById(R.id.urlTxt);
                    // The name gets a " :" suffix so each row reads as "name : url".
                    link.setText(contactUs.get(i).getName() + " :");
                    link1.setText(contactUs.get(i).getUrl());
                }
            }
        }


        toolbar.setNavigationOnClickListener(this::goBack);
        return root;
    }

    private void goBack(View v) {
        requireActivity().onBackPressed();
    }

    /**
     * Takes the fragment as an argument so a caller without an instance method can still run
     * goBack on it.
     */
    public static void onNavigationClicked(ImportantLinksFragment fragment, View v) {
        fragment.goBack(v);
    }
}
