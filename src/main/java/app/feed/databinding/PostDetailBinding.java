/*
 * Abstract base binding for a post detail screen: it holds the header, text, icon, web view and
 * two option lists as final view fields, plus the Data item and the two option adapters that
 * subclasses set through the abstract setters. The constructor takes views in a fixed positional
 * order that subclasses must match when passing mapped slots.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.feeds.activity.MyWebView;
import com.elranex.android.feeds.adapters.OptionAdapter;
import com.elranex.android.feeds.adapters.OptionWebAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public  abstract class PostDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @androidx.annotation.NonNull
    public final android.widget.TextView commentText;

    @androidx.annotation.NonNull
    public final android.widget.TextView dateText;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    @androidx.annotation.NonNull
    public final android.widget.TextView footerText;

    @androidx.annotation.NonNull
    public final android.widget.TextView imageText;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout likeCommentLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView likeText;

    @androidx.annotation.NonNull
    public final android.widget.TextView shareText;

    /**
     * Post item assigned through the subclass's setData; null until set.
     */
    public com.elranex.android.feeds.dataclass.Data mData;

    @androidx.annotation.NonNull
    public final android.widget.TextView subjectText;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userImage;

    @androidx.annotation.NonNull
    public final TextView userName;

    @androidx.annotation.NonNull
    public final com.elranex.android.feeds.activity.MyWebView webView;

    /**
     * Two lists share one declaration; optionList and optionWebList are assigned separately and
     * must both receive a non-null view to honour the annotation.
     */
    @androidx.annotation.NonNull
    public final RecyclerView optionList, optionWebList;

    /**
     * Adapters for the two option lists, set through the abstract setters.
     */
    public OptionAdapter mOptionAdapter;
    public OptionWebAdapter mOptionWebAdapter;

    public abstract void setOptionAdapter(OptionAdapter optionAdapter);
    public abstract void setOptionWebAdapter(OptionWebAdapter optionWebAdapter);

    public abstract void setData(com.elranex.android.feeds.dataclass.Data Data);
    /**
     * Parameter order matters: a subclass passes mapped views positionally, so swapping two
     * same-typed arguments, such as the many TextViews, compiles but binds the wrong view.
     */
    public PostDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout imageLayout, TextView imageText, LinearLayout likeCommentCountLayout, LinearLayout likeCommentLayout
        , ImageView icon, TextView commentText, TextView dateText, TextView likeText
        , TextView shareText, TextView subjectText, TextView postTypeText, TextView userName
        , CircleImageView userImage, RelativeLayout webViewFullLayout, MyWebView webView, TextView footerText
        , RecyclerView optionList, RecyclerView optionWebList, TextView titleText, View view, View divider
) {
        // localFieldCount is passed to the base class as the number of observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.commentText = commentText;
        this.likeCommentLayout = likeCommentLayout;
        // The icon parameter is stored under the name iconView.
        this.iconView = icon;
        this.dateText = dateText;
        this.imageText = imageText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.subjectText = subjectText;
        this.userName = userName;
        this.userImage = userImage;
        this.webView = webView;
        this.footerText = footerText;
        this.optionList=    optionList;
        this.optionWebList=    optionWebList;
        this.titleText=titleText;
        this.divider=divider;

    }
}
