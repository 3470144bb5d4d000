/*
 * Declares the abstract binding for a feed item layout. It holds final references to the layout's
 * views and a Data variable, mData. A concrete binding supplies the views through this constructor
 * in a fixed parameter order and implements setData to store a Data value and bind it.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.dataclass.Data;

public abstract class FeedItemBinding2 extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Callers must pass the views in exactly this order, since the parameters are positional and
     * several share a type, so a swap compiles but binds the wrong view.
     */
    public FeedItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView title
        , android.widget.ImageView avatar, android.widget.TextView subtitle, android.widget.LinearLayout likes
        , android.widget.LinearLayout likesLayout, android.widget.ImageView icon, android.widget.TextView likesCount
        , android.widget.TextView commentsCount, android.widget.TextView shareCount, android.widget.ImageView playIcon
        , android.widget.TextView lastUpdated, android.widget.TextView secondaryText, android.widget.TextView description
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , android.widget.TextView commentsText, android.widget.TextView pinnedText, android.view.View view2
        , android.view.View divider
    ) {
        // The local field count tells ViewDataBinding how many observable fields a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.likesLayout = likesLayout;
        this.icon = icon;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
        this.shareCount = shareCount;
        this.playIcon = playIcon;
        this.lastUpdated = lastUpdated;
        this.description = description;
        this.profileImage = profileImage;
        this.commentsText = commentsText;
        this.pinnedText = pinnedText;
        this.divider = divider;
    }
    // views
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.LinearLayout likesLayout;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView likesCount;
    @NonNull
    public final android.widget.TextView commentsCount;
    @NonNull
    public final android.widget.TextView shareCount;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.TextView lastUpdated;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    @NonNull
    public final android.widget.TextView commentsText;
    @NonNull
    public final android.widget.TextView pinnedText;
    @NonNull
    public final android.view.View divider;
    // variables
    public Data mData;

    /**
     * This method is abstract, so each concrete binding decides which views a new Data value
     * reaches and when they rebind.
     */
    public abstract void setData(com.elranex.android.feeds.dataclass.Data Data);

}
