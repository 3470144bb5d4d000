/*
 * Everything happens in onViewCreated: the arguments decide the toolbar, the progress bar is
 * hidden, and the WebView loads the url if one was given.
 */
package com.elranex.android.Login.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.elranex.android.R;

/**
 * Shows a web page (the terms of use) from its "url" argument; show_toolbar false hides the bar.
 */
public class CommonWebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_term_condition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the defaults apply: the toolbar is shown and no page is loaded.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (!args.getBoolean("show_toolbar", true)) {
            view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        }
        view.findViewById(R.id.processBar).setVisibility(View.GONE);
        WebView webView = view.findViewById(R.id.webView);
        // With a WebViewClient set, links the page follows open inside this WebView instead of
        // leaving the app.
        webView.setWebViewClient(new WebViewClient());
        String url = args.getString("url");
        // A missing url leaves the WebView empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
