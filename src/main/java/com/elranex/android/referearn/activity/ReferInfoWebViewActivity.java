/*
 * The activity builds a bare WebView as its whole content and picks the setting name and title
 * from the "data" extra. It then scans every config row for that name and loads its value as the
 * page.
 */
package com.elranex.android.referearn.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.table.ConfigTable;

/**
 * The refer-and-earn FAQ ("data" extra "faq") or terms and conditions ("terms"): the page named by
 * the "refer_faq" or "refer_terms" setting.
 */
public class ReferInfoWebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // Anything other than "terms", including a missing extra, selects the FAQ.
        String setting = "terms".equals(getIntent().getStringExtra("data")) ? "refer_terms" : "refer_faq";
        setTitle("terms".equals(getIntent().getStringExtra("data")) ? "Terms & Conditions" : "FAQ");
        // The rows are read on the calling thread during onCreate. With no matching row the view
        // stays blank. If several rows share the name, each is loaded in turn and the last load
        // replaces the earlier ones.
        for (ConfigTable config : UtkashRoom.getInstance(this).configDao().getAll()) {
            if (setting.equals(config.getName())) {
                webView.loadUrl(config.getValue());
            }
        }
    }
}
