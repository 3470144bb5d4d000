/*
 * Builds the contact sheet from its arguments and shows "mobile" and "email" as given. Call splits
 * mobile into a picker dialog whose choice goes to ChoiceClickListener, and Email starts an
 * ACTION_SENDTO intent with a mailto: uri.
 */
package com.elranex.android.home.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.player.ui.ChoiceClickListener;

/**
 * Contact-us sheet: the support mobile numbers (comma separated in "mobile") and email (in "email").
 * "Call" lists the numbers and dials the one picked; "Email" opens the mail app.
 */
public class ContactBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public static int sheetState = 0;

    public Context context;
    public String mobile = "", email = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the click listeners use it after onCreateView returns.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_contactus_bottom_sheet2, container, false);
        // An empty Bundle stands in for missing arguments, so both reads fall back to empty
        // strings.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mobile = args.getString("mobile", "");
        email = args.getString("email", "");
        ((TextView) view.findViewById(R.id.mobileno)).setText(mobile);
        ((TextView) view.findViewById(R.id.email)).setText(email);
        view.findViewById(R.id.bottomSheetBtnCall).setOnClickListener(v -> {
            // Spaces are kept, so "a, b" gives "a" and " b"; an empty mobile gives a single empty
            // item.
            String[] numbers = mobile.split(",");
            new AlertDialog.Builder(context).setItems(numbers, new ChoiceClickListener(this, numbers, 1)).show();
        });
        view.findViewById(R.id.bottomSheetBtnEmail).setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        return view;
    }
}
