/*
 * Loads the page named by the url extra in a WebView with JavaScript and DOM storage on, and takes
 * its title from the type extra. A load error opens RelaunchHandler's dialog, whose OK button gets
 * a RestartClickListener holding that handler. A page's file field stores its callback and starts
 * the chooser under request code 100, and onActivityResult hands the parsed result back to that
 * callback. A LoadingDialog is published in a static field, and onDestroy clears that field only
 * while it still holds this instance's dialog.
 */
package com.elranex.android.dorlelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elranex.android.R;

import app.dorlelia.listeners.PdfDownloadListener;
import app.dorlelia.listeners.RestartClickListener;
import app.prefs.LoadingDialog;

/**
 * The store pages: a WebView on the url extra, whose downloads open outside the app and whose file
 * fields pick files through the system chooser.
 */
public class DorleLiaWebViewActivity extends AppCompatActivity {
    /**
     * Shared by every instance, so a newer activity can replace it; ownLoadingDialog remembers
     * which dialog this one created.
     */
    public static LoadingDialog loadingDialog;
    private LoadingDialog ownLoadingDialog;
    public WebView webView;
    public TextView titleView;
    public String url = "", secondUrl = "";
    public int requestCode;
    /**
     * Set in onShowFileChooser and used in onActivityResult; it is null when no chooser is
     * waiting.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /** Offers to reload the store when a page fails. */
    public static final class RelaunchHandler {
        public final Activity activity;

        public RelaunchHandler(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.internet_error_message)
                    .setPositiveButton(android.R.string.ok, new RestartClickListener(this))
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        titleView = findViewById(R.id.toolbarTitleTV);
        webView = findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
        secondUrl = getIntent().getStringExtra("secondurl");
        titleView.setText(getIntent().getStringExtra("type"));
        loadingDialog = new LoadingDialog(this);
        ownLoadingDialog = loadingDialog;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setDownloadListener(new PdfDownloadListener(this, url));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Each reported load error shows a new RelaunchHandler dialog.
                new RelaunchHandler(DorleLiaWebViewActivity.this).show();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                filePathCallback = callback;
                requestCode = 100;
                startActivityForResult(params.createIntent(), requestCode);
                // Returning true tells WebView that the app now owns the callback, which must
                // later be given a value.
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no stored callback, pass through untouched.
        if (requestCode == 100 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so that a later result is not delivered to a chooser that has already
            // finished.
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        // A reference comparison: if another instance has since replaced the static dialog, that
        // dialog is left in place.
        if (loadingDialog == ownLoadingDialog) {
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
