/*
 * Checks the terms screen: its WebView loads the terms page with JavaScript on while the progress
 * view shows, links are loaded inside the same WebView, a finished page hides the progress, and
 * the toolbar's navigation button finishes the activity.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.elranex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermConditionActivityTest {
    @Test
    public void loadsTheTermsPageAndHidesProgressWhenItFinishes() {
        TermConditionActivity activity = Robolectric.buildActivity(TermConditionActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        View progress = activity.findViewById(R.id.processBar);
        assertEquals("https://online.company.example/terms-conditions", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Returning true means the client handled the link itself, and the last loaded URL shows
        // it did so in this WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://online.company.example/privacy"));
        assertEquals("https://online.company.example/privacy", shadowOf(webView).getLastLoadedUrl());
        // Called by hand, since the shadow loads no real page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://online.company.example/privacy");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void toolbarNavigationGoesBack() {
        TermConditionActivity activity = Robolectric.buildActivity(TermConditionActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
