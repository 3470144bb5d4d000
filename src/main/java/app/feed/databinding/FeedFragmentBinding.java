/*
 * Abstract base that keeps references to the feed screen's views, so subclasses and callers reach
 * them as fields. Subclasses find the views, pass them in a fixed order and implement
 * setViewModel. The data binding state itself lives in ViewDataBinding, which receives the
 * component, the root and the local field count.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedFragmentBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with subclasses, which pass their mapped views by position.
     * _localFieldCount goes straight to ViewDataBinding, and the feed screen binding passes 0.
     */
    public FeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView feedRecyclerView
        , androidx.appcompat.widget.Toolbar feedsToolbar
        , android.widget.ImageView filter
        , android.widget.ImageView imageBack
        , android.widget.TextView myPostBtn
        , androidx.core.widget.NestedScrollView nestedScroll
        , android.widget.ImageView pinedPost
        , android.widget.LinearLayout pinedPostCvr
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , android.widget.ProgressBar progressBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout pulltoRefresesh
        , android.widget.RelativeLayout shareSomething
        , android.widget.RelativeLayout titleinnerRL
        , android.widget.TextView toolbartitleTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedRecyclerView = feedRecyclerView;
        this.filter = filter;
        this.imageBack = imageBack;
        this.myPostBtn = myPostBtn;
        this.nestedScroll = nestedScroll;
        this.pinedPost = pinedPost;
        this.profileImage = profileImage;
        this.progressBar = progressBar;
        this.pulltoRefresesh = pulltoRefresesh;
        this.shareSomething = shareSomething;
        this.titleinnerRL = titleinnerRL;
        this.toolbartitleTV = toolbartitleTV;
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView feedRecyclerView;
    @NonNull
    public final android.widget.ImageView filter;
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.TextView myPostBtn;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;
    @NonNull
    public final android.widget.ImageView pinedPost;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pulltoRefresesh;
    @NonNull
    public final android.widget.RelativeLayout shareSomething;
    @NonNull
    public final android.widget.RelativeLayout titleinnerRL;
    @NonNull
    public final android.widget.TextView toolbartitleTV;

    /**
     * The feed screen subclass accepts this call but binds nothing from the view model.
     */
    public abstract void setViewModel(com.elranex.android.feeds.viewmodel.FeedViewModel viewModel);
}
