package com.elranex.android.home.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.home.Activity.ChatBotActvity;

/**
 * The chatbot panel of the home screen: a prompt that opens the chat screen.
 */
public class Chatboot extends Fragment {

    /** The restart choice of the panel's failure dialog (ServiceRestartClickListener restarts the host). */
    public static class ReloadListener {
        public final Chatboot owner;

        public ReloadListener(Chatboot owner) {
            this.owner = owner;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView prompt = new TextView(getActivity());
        prompt.setPadding(24, 24, 24, 24);
        prompt.setText("Hi! Need help? Chat with us");
        prompt.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChatBotActvity.class)));
        return prompt;
    }
}
