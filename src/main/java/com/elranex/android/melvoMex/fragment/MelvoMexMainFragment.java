/*
 * The first screen in the activity's frag_container. It inflates a ScrollView layout, checks for a
 * proceed button and three text views, and attaches a click action to the button once the view is
 * created.
 */
package com.elranex.android.melvoMex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.actions.ViewActionFunction2;

import app.feed.databinding.ScrollButtonBinding;

import com.elranex.android.R;

import androidx.viewbinding.ViewBindings;

import clicks.FunctionClickListener;

public class MelvoMexMainFragment extends Fragment {
    public ScrollButtonBinding binding;

    public MelvoMexMainFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_doubts_main, container, false);
        // Tracks the ID currently being checked, so the exception below names the first view the
        // layout lacks.
        int missingId = R.id.procceed;
        Button procceed = ViewBindings.findChildViewById(view, R.id.procceed);
        if (procceed != null) {
            missingId = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(view, R.id.tv_1);
            if (tv1 != null) {
                missingId = R.id.tv_2;
                TextView tv2 = ViewBindings.findChildViewById(view, R.id.tv_2);
                if (tv2 != null) {
                    missingId = R.id.tv_3;
                    TextView tv3 = ViewBindings.findChildViewById(view, R.id.tv_3);
                    if (tv3 != null) {
                        // The layout's root must be a ScrollView, or this cast throws
                        // ClassCastException.
                        ScrollView root = (ScrollView) view;
                        binding = new ScrollButtonBinding(root, procceed, tv1, tv2, tv3);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views when the fragment itself is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding, so binding is non-null here; the action
        // receives this fragment and tag 8.
        binding.button.setOnClickListener(new FunctionClickListener(new ViewActionFunction2(this, 8)));
    }
}
