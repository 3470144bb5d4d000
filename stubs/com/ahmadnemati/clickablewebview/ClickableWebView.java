// Stands in for ClickableWebView (com.ahmadnemati): a WebView that also takes clicks.
package com.ahmadnemati.clickablewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ClickableWebView extends WebView {
    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
