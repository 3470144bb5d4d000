/*
 * Holds typed references to the views of a feed item layout and to the Data item bound to it, as
 * an abstract data-binding base. A concrete subclass implements setData to deliver an item to the
 * views. The constructor passes the binding component, root view and observable field count to
 * ViewDataBinding, then keeps some of the views it receives as public final fields.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.dataclass.Data;

import de.hdodenhof.circleimageview.CircleImageView;

    public abstract class FeedItemBinding3 extends ViewDataBinding {

    /**
     * Public and mutable, so it holds whatever setData or another caller last stored in it; it is
     * null before that.
     */
    public Data mData;
    @NonNull
    public final TextView postSubjectText;
    @NonNull
    public final LinearLayout likeCommentLayout;
    @NonNull
    public final ImageView pinIcon;
    @NonNull
    public final TextView attemptsText;
    @NonNull
    public final TextView commentIcon;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final Button postButton;
    @NonNull
    public final TextView totalLikesText;
    @NonNull
    public final TextView createdText;
    @NonNull
    public final TextView commentsText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View dividerView;

    public static final int DEFAULT_VALUE = 0x0;
    /**
     * Abstract, so each concrete binding decides how a new item reaches the views.
     */
    public abstract void setData(Data data);
    /**
     * Takes the layout's views in one fixed parameter order and keeps only the ones assigned
     * below; dividerView is filled from the last argument, view1, not from borderView.
     */
    public FeedItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageText, TextView postSubjectText
            , LinearLayout likeCommentCountLayout, LinearLayout likeCommentLayout
            , ImageView pinIcon, TextView attemptsText
            , TextView commentIcon, TextView commentCountText
            , TextView likeCountText, TextView extraText
            , TextView shareText, CircleImageView profileImage
            , RelativeLayout questionLayout, Button postButton
            , LinearLayout likeCommentLayoutDup, TextView totalLikesText
            , TextView createdText, TextView commentsText
            , TextView nameText, View borderView
            , View view1
    ) {
        // The superclass must be set up first, because Java requires the super call to be the
        // first statement, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.postSubjectText = postSubjectText;
        this.likeCommentLayout = likeCommentLayout;

        this.pinIcon = pinIcon;

        this.attemptsText = attemptsText;

        this.commentIcon = commentIcon;
        this.commentCountText = commentCountText;
        this.likeCountText = likeCountText;
        this.shareText = shareText;
        this.profileImage = profileImage;
        this.postButton = postButton;
        this.totalLikesText = totalLikesText;
        this.createdText = createdText;
        this.commentsText = commentsText;
        this.nameText = nameText;
        this.dividerView = view1;
    }
}
