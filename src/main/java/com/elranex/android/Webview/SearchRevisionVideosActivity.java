/*
 * Reuses the revision layout as a browser. The add button is hidden, and the WebView loads the
 * search_query extra directly as its URL, with JavaScript on.
 */
package com.elranex.android.Webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import app.revision.ui.SearchDownloadListener;

/**
 * Searches the web (or videos) for a revision topic: the search_query page, with downloads handed
 * to the viewer the system picks.
 */
public class SearchRevisionVideosActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision);
        Helper.setupActivity(this);
        findViewById(R.id.backimag).setOnClickListener(v -> finish());
        findViewById(R.id.addRevisionBtn).setVisibility(android.view.View.GONE);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new SearchDownloadListener(this));
        webView.loadUrl(getIntent().getStringExtra("search_query"));
    }
}
