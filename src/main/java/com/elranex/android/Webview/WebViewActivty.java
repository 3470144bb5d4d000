/*
 * Loads one URL from the intent into a JavaScript-enabled WebView and shows a spinner while each
 * page loads. On create it also hands that URL, with code 4, to SwitchTask on AsyncTask's
 * background executor, off the UI thread. The back button walks the WebView's history first and
 * leaves the screen only when there is nothing left to go back to.
 */
package com.elranex.android.Webview;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elranex.android.R;

import app.tasks.SwitchTask;

/**
 * Shows a course item, a PDF or a page in a WebView, titled with the item's name.
 */
public class WebViewActivty extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView titleView;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Each defaults to "" so an intent that lacks a key leaves an empty string, never null. url is
     * the one this class loads and passes on.
     */
    public String url = "", videoId = "", courseId = "", fileType = "", link = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbarTitleTV);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.processBar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // getExtras() is null when the intent carries no extras; the empty Bundle keeps every
        // getString below on its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        url = extras.getString("url", "");
        // video_id wins; id is read only when video_id is absent or null, so extras holding just
        // id "9" give "9".
        videoId = extras.getString("video_id", extras.getString("id", ""));
        courseId = extras.getString("course_id", "");
        fileType = extras.getString("file_type", "");
        link = extras.getString("link", "");
        String title = extras.getString("type", "");
        // CourseItemOpener puts the item's title under "type"; "title" is used only when "type" is
        // empty.
        titleView.setText(!TextUtils.isEmpty(title) ? title : extras.getString("title", ""));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // Toggles the progress bar per page: visible at each start and gone at each finish, so
        // redirects and followed links show it again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
        // the visit goes into the watch history
        AsyncTask.execute(new SwitchTask(this, url, 4));
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history a press goes back one page; the activity closes only from
        // the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
