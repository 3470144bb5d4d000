/*
 * Hosts a BridgeWebView inside a FrameLayout. If the view can't be built, it falls back to a
 * centered black error message. Callers reach the web view through getWebView or the public field.
 */
package com.prirador.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import otplessweb.BridgeWebView;

public class PriradorWebViewWrapper  extends FrameLayout {

    public BridgeWebView webView = null;

    public PriradorWebViewWrapper(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // If building BridgeWebView throws, a message TextView is shown instead and webView stays
        // null.
        try {
            webView = new BridgeWebView(context, attrs);
            // The transparent background is set only on the success path, so the fallback text
            // keeps the layout's default background.
            setBackgroundColor(Color.TRANSPARENT);
            addView(webView);
        }catch (Exception ignored) {
            TextView textView = new TextView(context, attrs);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(24,24,24, 24);
            textView.setTextColor(Color.BLACK);
            textView.setText("Error in loading web. Please try again later.");
            addView(textView);
        }
    }

    /**
     * Returns null whenever the fallback text is shown, so callers must check the result before
     * loading content.
     */
    public BridgeWebView getWebView(){
        return webView;
    }
}
