/*
 * Shows a fixed "Password changed" title with a message taken from the fragment arguments. Its
 * submit button is wired to a shared action class built with this fragment and the code 6.
 */
package com.elranex.android.Login.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.R;

import app.ui.actions.ViewActionFunction;
import clicks.FunctionClickListener;

/**
 * Tells the user the password has been changed; its button closes the screen.
 */
public class changepassword extends Fragment {
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once, after attach; the field is public and is not refreshed later.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_change_password_cmplt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.titleDialog)).setText("Password changed");
        // Without arguments, the message view keeps its layout text. With arguments but no
        // "message" key, getString returns null and the TextView shows empty text.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.msgDialog)).setText(getArguments().getString("message"));
        }
        view.findViewById(R.id.btn_submit).setOnClickListener(new FunctionClickListener(new ViewActionFunction(this, 6)));
    }
}
