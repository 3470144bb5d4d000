/*
 * Abstract binding for a post row that holds fifteen views as final public fields, plus a public
 * data field; subclasses implement setData. The constructor passes the component, root and local
 * field count to ViewDataBinding and fills each field from one of its arguments.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.dataclass.Data;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PostBinding extends ViewDataBinding {
    public Data data;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView likesCountText;
    @NonNull
    public final LinearLayout likeCommentLayout;
    @NonNull
    public final ImageView pinIcon;
    @NonNull
    public final TextView commentsCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView ownerText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView createdText;
    /**
     * avatarImage is typed TextView, so only a TextView can be stored in it.
     */
    @NonNull
    public final TextView avatarImage;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;

    public PostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView timeText
        , TextView likesCount
        , LinearLayout likeCommentLayout
        , LinearLayout likeLayout
        , ImageView pinIcon
        , TextView commentCount
        , TextView likeCountText
        , TextView ownerText
        , ImageView thumbnail
        , TextView created
        , TextView nameH
        , TextView avatar
        , CircleImageView profileImage
        , TextView titleText
        , TextView descriptionText
        , View viewV
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument of like name, for example nameView to nameText and
        // likesCount to likesCountText. likeCommentLayout is the exception: it takes the fifth
        // argument, likeLayout.
        this.nameText = nameView;
        this.timeText = timeText;
        this.likesCountText = likesCount;
        this.likeCommentLayout = likeLayout;
        this.pinIcon = pinIcon;
        this.commentsCountText = commentCount;
        this.likeCountText = likeCountText;
        this.ownerText = ownerText;
        this.thumbnailImage = thumbnail;
        this.createdText = created;
        this.avatarImage = avatar;
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.divider = divider;
    }
    public abstract void setData(Data data);

    public static final int DEFAULT_FLAGS = 0;
}
