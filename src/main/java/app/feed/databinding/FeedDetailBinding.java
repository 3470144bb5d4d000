/*
 * Holds typed references to the views of a post detail screen, together with the view model and
 * post table that feed them, on top of the data binding library's ViewDataBinding. The constructor
 * takes the views in one fixed positional order and assigns them to public final fields, so
 * callers reach a view directly instead of looking it up by id. The two abstract setters are the
 * only entry points this type declares for pushing new values in. How those values reach the views
 * is left to a concrete subclass.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.elranex.android.feeds.viewmodel.FeedDetailViewModel;
import com.elranex.android.table.PostDataTable;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FeedDetailBinding extends ViewDataBinding {
    /**
     * Public and non-final, unlike the view fields, so it can be replaced after construction;
     * nothing in this class reads it.
     */
    public FeedDetailViewModel viewModel;
    /**
     * Follows the same rule as viewModel: it is mutable and public, and setPostDataTable is the
     * entry point declared for changing it.
     */
    public PostDataTable postDataTable;
    @NonNull
    public final RelativeLayout likeLayout;
    @NonNull
    public final TextView pinnedLayout;
    @NonNull
    public final TextView shareLayout;
    @NonNull
    public final RelativeLayout postLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout likeIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView likeCount;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView menuIcon;
    @NonNull
    public final LinearLayout videoLayout;
    @NonNull
    public final ImageView imageViewTr;
    @NonNull
    public final RelativeLayout iconVisibilityLayout;
    @NonNull
    public final TextView noteText;
    /**
     * commentsList and relatedList are two separate RecyclerView instances, so each needs its own
     * adapter and layout manager before it shows any items.
     */
    @NonNull
    public final RecyclerView commentsList;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView attachmentIcon;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView postTitleText;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final RelativeLayout likeCommentLayout;
    /**
     * The field has the ClickableWebView type rather than a plain WebView, so callers can use that
     * class's own methods without a cast.
     */
    @NonNull
    public final ClickableWebView webContent;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final View separatorView;

    /**
     * Declared abstract, so the subclass decides whether a new table marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setPostDataTable(PostDataTable postDataTable);

    /**
     * Also declared only; a call on this type always dispatches to the concrete subclass.
     */
    public abstract void setViewModel(FeedDetailViewModel feedDetailViewModel);

    /**
     * Arguments arrive in layout order, not field order, and each one goes to its field by
     * position. If two neighbouring parameters share a type and are swapped, views land in the
     * wrong fields with no compile error.
     */
    public FeedDetailBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, TextView textView3, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout2, Toolbar toolbar, ImageView imageView, ConstraintLayout constraintLayout3, RelativeLayout relativeLayout4, TextView textView4, TextView textView5, ImageView imageView2, ImageView imageView3, TextView textView6, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView4, RelativeLayout relativeLayout5, TextView textView7, RecyclerView recyclerView, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, CircleImageView circleImageView, RelativeLayout relativeLayout6, ClickableWebView clickableWebView, RelativeLayout relativeLayout7, TextView textView15, TextView textView16, RecyclerView recyclerView2, NestedScrollView nestedScrollView, Button button, LinearLayout linearLayout3, TextView textView17, TextView textView18, TextView textView19, TextView textView20, RelativeLayout relativeLayout8, TextView textView21, TextView textView22, ImageView imageView8, View view2, View view3, RelativeLayout relativeLayout9) {
        // ViewDataBinding keeps the root view and sets up tracking for i observable local fields;
        // Java requires this call to come first.
        super(obj, view, i);
        this.likeLayout = relativeLayout;
        this.pinnedLayout = textView;
        this.shareLayout = textView2;
        this.postLayout = relativeLayout2;
        this.labelText = textView3;
        this.likeIcon = relativeLayout3;
        this.toolbar = toolbar;
        this.likeCount = imageView;
        this.commentLayout = relativeLayout4;
        this.textView4 = textView4;
        this.infoText = textView5;
        this.shareIcon = imageView3;
        this.menuIcon = textView6;
        this.videoLayout = linearLayout2;
        this.imageViewTr = imageView4;
        this.iconVisibilityLayout = relativeLayout5;
        this.noteText = textView7;
        this.commentsList = recyclerView;
        this.secondaryImage = imageView5;
        this.attachmentIcon = imageView7;
        this.headingText = textView8;
        this.captionText = textView9;
        this.detailText = textView10;
        this.userNameText = textView11;
        this.dateText = textView12;
        this.postTitleText = textView14;
        this.profileImage = circleImageView;
        this.likeCommentLayout = relativeLayout6;
        this.webContent = clickableWebView;
        this.contentLayout = relativeLayout7;
        this.titleText = textView15;
        this.descriptionText = textView16;
        this.relatedList = recyclerView2;
        this.scrollContainer = nestedScrollView;
        this.actionButton = button;
        this.statusText = textView17;
        this.countText = textView18;
        this.subtitleText = textView19;
        this.footerText = textView20;
        this.footerLayout = relativeLayout8;
        this.duration = textView22;
        this.badgeIcon = imageView8;
        this.separatorView = view3;
    }
}
