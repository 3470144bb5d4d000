package com.elranex.android.Player;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/**
 * The YouTube player's web view: it keeps the activity that shows it and, once the embed page has
 * loaded, the web view the page plays in.
 */
public class YTubePlayerView extends WebView {
    public Activity activity;
    public WebView webView;

    public YTubePlayerView(Context context) {
        super(context);
    }

    public void setInstanseOfActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
