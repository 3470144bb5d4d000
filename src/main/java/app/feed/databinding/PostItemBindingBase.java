/*
 * Holds the views of a post card as an abstract ViewDataBinding. A concrete subclass passes the
 * binding component, the inflated root and the card's child views to the constructor. The
 * constructor hands the first three to ViewDataBinding and keeps the card's text, image and
 * profile views in final fields. The post itself is given through setData, which each subclass
 * implements, and the public data field is a slot for that post.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.dataclass.Data;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract holder of a post card's views (feed and pinned lists); subclasses bind the post Data
 * set through setData. Views arrive by position.
 */
public abstract class PostItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final ImageView pinIcon;
    @NonNull
    public final TextView pinLayout;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView likeViewText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView postImage;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView userIcon;

    public Data data;

    public PostItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout imageLayout, TextView commentCountText, LinearLayout likeCommentCountLayout,
            LinearLayout likeCommentLayout, ImageView pinIcon, ImageView playVideo, TextView pinLayout,
            TextView likeCountText, TextView likeViewText, ImageView thumbnailImage, TextView shareText,
            TextView subjectText, TextView postImage, CircleImageView profileImage, TextView readMore,
            TextView nameText, LinearLayout videoLayout, TextView videoText, ImageView userIcon, View view,
            View divider) {
        // ViewDataBinding must be built first from the component, root and count of observed local
        // fields; the view fields are assigned only after it.
        super(bindingComponent, root, localFieldCount);
        this.commentCountText = commentCountText;
        this.pinIcon = pinIcon;
        this.pinLayout = pinLayout;
        this.likeCountText = likeCountText;
        this.likeViewText = likeViewText;
        this.thumbnailImage = thumbnailImage;
        this.postImage = postImage;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.userIcon = userIcon;
    }

    /**
     * Abstract, so every concrete binding supplies how the given Data reaches these views.
     */
    public abstract void setData(Data data);
}
