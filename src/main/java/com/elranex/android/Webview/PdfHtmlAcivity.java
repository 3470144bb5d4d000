/*
 * Reads the url, ids and title from the intent and sets up the WebView. It then shows a loading
 * dialog and hands the url and WebView to a SyncRunnable, which AsyncTask.execute runs off the
 * main thread. The dialog is held in a static field: onPageFinished closes it once a page has
 * loaded, and onDestroy closes it and clears the field.
 */
package com.elranex.android.Webview;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elranex.android.R;

import app.dispatch.SyncRunnable;
import app.prefs.LoadingDialog;

/**
 * Shows a PDF study item delivered as an HTML page: the page at the url extra is fetched off the
 * main thread, loaded into the WebView and recorded in the user's history.
 */
public class PdfHtmlAcivity extends AppCompatActivity {
    public static LoadingDialog loadingDialog;
    public TextView titleView;
    public WebView webView;
    public String url = "", videoId = "", courseId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_html);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        titleView = findViewById(R.id.toolbarTitleTV);
        webView = findViewById(R.id.webView);

        // When the activity is started without extras, an empty Bundle is used, so every getString
        // below returns its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        url = extras.getString("url", "");
        // video_id is used when present; without it the id extra is used, and without both an
        // empty string.
        videoId = extras.getString("video_id", extras.getString("id", ""));
        courseId = extras.getString("course_id", "");
        String title = extras.getString("type", "");
        // The type extra is shown as the title when it is non-empty; otherwise the title extra is
        // shown.
        titleView.setText(!TextUtils.isEmpty(title) ? title : extras.getString("title", ""));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog may already be closed, or set to null by onDestroy, so both are
                // checked before dismissing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AsyncTask.execute(new SyncRunnable(this, url, webView, 6));
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }
}
