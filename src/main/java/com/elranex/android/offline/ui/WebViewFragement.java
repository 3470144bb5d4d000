/*
 * Shows a web page under its own toolbar. The address comes from the static url and the title from
 * the dashboard's static title, so both must be set before this view is created. Links tapped
 * inside the page load in the same WebView. A progress bar shows from each page start until that
 * page finishes.
 */
package com.elranex.android.offline.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.offline.DashboardActivityOffline;

/**
 * Shows the page in url under the title in DashboardActivityOffline.title; both are set by the
 * home tile right before navigating here.
 */
public class WebViewFragement extends Fragment {

    /**
     * Static, so it outlives any instance and keeps its last value until it is set again; it is
     * read only in onCreateView.
     */
    public static String url = "";

    private Toolbar toolbar;
    private WebView webView;
    private ProgressBar progressBar;

    public static void handleClick(WebViewFragement fragment, View v) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_view_offline, container, false);
        // Hidden because this layout brings its own toolbar with a back action.
        DashboardActivityOffline.hideToolbar();

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle(DashboardActivityOffline.title);
        toolbar.setNavigationOnClickListener(v -> handleClick(this, v));

        webView = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.processBar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
        return root;
    }
}
