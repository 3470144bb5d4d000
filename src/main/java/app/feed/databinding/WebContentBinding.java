/*
 * Holds references to a scrolling layout with a header, a content area and a footer, plus front
 * and back images and two WebViews. The constructor receives the layout's views from the caller
 * and stores the ones exposed as public final fields. Nothing here loads content, sets visibility
 * or attaches listeners, so callers work directly with the stored views.
 */
package app.feed.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class WebContentBinding {
    /**
     * The root is a ScrollView, so the header, content and footer scroll together as one view.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView frontImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Two separate WebView references, so callers can load and control each one on its own.
     */
    @NonNull
    public final WebView primaryWebView;

    @NonNull
    public final WebView secondaryWebView;

    /**
     * Every view comes from the caller and none is looked up here, so each argument must be the
     * view that its parameter name describes.
     */
    public WebContentBinding(
            @NonNull ScrollView rootView,
            @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout layout3,
            @NonNull ImageView frontImage,
            @NonNull ImageView backImage,
            @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout footerLayout,
            @NonNull RelativeLayout layout7,
            @NonNull TextView dateText,
            @NonNull TextView userNameText,
            @NonNull WebView primaryWebView,
            @NonNull WebView secondaryWebView
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryWebView = primaryWebView;
        this.secondaryWebView = secondaryWebView;
    }
}
