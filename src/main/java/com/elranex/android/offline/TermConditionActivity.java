/*
 * Displays a fixed terms-and-conditions page in a WebView with JavaScript, DOM storage and
 * databases enabled and file access off. Link clicks stay inside that WebView, the progress bar is
 * hidden when a page finishes loading, and the toolbar's navigation button goes back.
 */
package com.elranex.android.offline;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elranex.android.R;

public class TermConditionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private WebView webView;
    private ProgressBar progressBar;

    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * Static entry point that forwards to the private navigateBack, the same target the toolbar
     * listener uses.
     */
    public static void handleNavigationClick(TermConditionActivity activity, View v) {
        activity.navigateBack(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.processBar);
        toolbar = findViewById(R.id.toolbar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.loadUrl("https://online.company.example/terms-conditions");

        // navigateBack takes a single View, matching View.OnClickListener, so a method reference
        // serves as the listener.
        toolbar.setNavigationOnClickListener(this::navigateBack);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TermConditionActivity.this.webView.loadUrl(url);
                return true;
            }

            // The progress bar is only ever hidden, here; onPageStarted logs but does not show it
            // again for later pages.
            @Override
            public void onPageFinished(WebView view, String url) {
                //hide loading image
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("Listener", "Start");
            }
        });
    }
}
