/*
 * WebView that enables JavaScript and installs a plain chrome client and its own view client in
 * every constructor, so inflated and code-built instances behave alike. load() passes the given
 * string straight to loadUrl. The inner client keeps followed links inside this same view.
 */
package com.elranex.android.feeds.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        initDefaultSetting();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultSetting();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultSetting();
    }


    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDefaultSetting();
    }

    private void initDefaultSetting() {
        getSettings().setJavaScriptEnabled(true);

        setWebChromeClient(new WebChromeClient());

        setWebViewClient(new MyWebViewClient());

    }


    /**
     * Does no checking; the string goes to loadUrl unchanged.
     */
    public void load(String stringExtra) {

        loadUrl(stringExtra);

    }


    /**
     * Inner (non-static) class, so each instance belongs to a MyWebView.
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * Loads the requested URL into the same view and returns true to mark navigation as
         * handled here, so links never leave this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            view.loadUrl(request.getUrl().toString());

            return true;
        }


    }

}
