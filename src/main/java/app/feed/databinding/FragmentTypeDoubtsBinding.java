/*
 * Holds the views of a layout inside a NestedScrollView: a search field and its row, a results
 * RecyclerView, a WebView, an ActionButtonsHolder and three LinearLayouts. The constructor only
 * stores the views it is given and does no lookups, so every non-null annotation depends on the
 * caller passing real views.
 */
package app.feed.databinding;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTypeDoubtsBinding {
    /**
     * The outer scroll container, which holds both the list and the WebView.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final LinearLayout google;
    /**
     * An ActionButtonsHolder, not a plain view.
     */
    @NonNull
    public final ActionButtonsHolder noSolution;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final EditText searchET;
    @NonNull
    public final LinearLayout searchLl;
    @NonNull
    public final TextView searchTv;
    @NonNull
    public final LinearLayout appLayout;
    /**
     * The WebView is stored as given; no settings are applied here.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout youtube;

    public FragmentTypeDoubtsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout google,
                                     @NonNull ActionButtonsHolder noSolution, @NonNull RecyclerView rvItems,
                                     @NonNull EditText searchET, @NonNull LinearLayout searchLl,
                                     @NonNull TextView searchTv, @NonNull LinearLayout appLayout,
                                     @NonNull WebView webView, @NonNull LinearLayout youtube) {
        // Each view is assigned once, and all fields are final.
        this.rootView = rootView;
        this.google = google;
        this.noSolution = noSolution;
        this.rvItems = rvItems;
        this.searchET = searchET;
        this.searchLl = searchLl;
        this.searchTv = searchTv;
        this.appLayout = appLayout;
        this.webView = webView;
        this.youtube = youtube;
    }
}
