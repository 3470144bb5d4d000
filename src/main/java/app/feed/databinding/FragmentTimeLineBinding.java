/*
 * Holds the views of a layout with a back image, a RecyclerView and a video-name text under a root
 * LinearLayout. The constructor only stores them.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The caller supplies the list's adapter and layout manager.
 */
public final class FragmentTimeLineBinding {
    public final LinearLayout root;
    public final ImageView backImg;
    public final RecyclerView timeLineRecyclerView;
    public final TextView videoName;

    public FragmentTimeLineBinding(LinearLayout root, ImageView backImg, RecyclerView timeLineRecyclerView, TextView videoName) {
        this.root = root;
        this.backImg = backImg;
        this.timeLineRecyclerView = timeLineRecyclerView;
        this.videoName = videoName;
    }
}
