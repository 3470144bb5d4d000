/*
 * Shows a web page in a full-screen WebView and offers a restart dialog when no address is stored
 * or the page reports a load error. onCreate builds the view, hooks the error callback, then reads
 * the address from the stored config rows. Both failure paths meet in showRestartDialog. Its
 * Restart button gets this activity wrapped in ChatBotDialogOwner.
 */
package com.elranex.android.home.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.table.ConfigTable;

import app.home.callbacks.ChatBotRestartClickListener;

/**
 * The chat with the app's assistant: the page named by the "chatbot_url" setting; when it fails to
 * load, a dialog offers to restart the screen.
 */
public class ChatBotActvity extends AppCompatActivity {
    public WebView webView;

    /** The activity the restart dialog finishes and starts again. */
    public static class ChatBotDialogOwner {
        public final Activity activity;

        public ChatBotDialogOwner(Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showRestartDialog();
            }
        });
        setContentView(webView);
        String url = null;
        // Every config row is scanned without stopping, so if more than one row is named
        // "chatbot_url" the last one read wins.
        for (ConfigTable config : UtkashRoom.getInstance(this).configDao().getAll()) {
            if ("chatbot_url".equals(config.getName())) {
                url = config.getValue();
            }
        }
        // A null url means no row matched; nothing is loaded and the dialog asks at once.
        if (url == null) {
            showRestartDialog();
        } else {
            webView.loadUrl(url);
        }
    }

    public void showRestartDialog() {
        new AlertDialog.Builder(this).setMessage("The chat could not be loaded. Restart it?")
                .setPositiveButton("Restart", new ChatBotRestartClickListener(new ChatBotDialogOwner(this)))
                .setNegativeButton("Cancel", null).show();
    }
}
