/*
 * Declares the base for feed post row bindings. It keeps the row's views in final fields set once
 * by the constructor, plus the current post Data, and leaves setData to subclasses. A subclass
 * maps its layout into an array, passes the views to this constructor in its fixed parameter order
 * and stores new data through setData before its bindings run.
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

public abstract class FeedItemBinding4 extends ViewDataBinding {
  /**
   * Assigned 0 in the static block below and fixed from then on, as a static final set in a static
   * initializer.
   */
  public static final int FIELD_COUNT;

  @NonNull
  public final TextView likeViewText;

  @NonNull
  public final LinearLayout likeCommentCountLayout;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView playVideoIcon;

  @NonNull
  public final TextView pinLayout;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView postImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final View viewDivider;

  /**
   * Public and non-final; FeedItemPostBinding assigns it in setData alongside a dirty bit and
   * rebind request, so assigning the field directly does neither.
   */
  public Data data;

  static {
    FIELD_COUNT = 0;
  }

  /**
   * The third argument is the number of observable local fields passed up to ViewDataBinding, and
   * subclasses must cast their mapped views to match each parameter's type at its position.
   */
  public FeedItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView likeViewText, LinearLayout pinViewLayout,
      LinearLayout likeCommentCountLayout, ImageView pinIcon, ImageView playVideoIcon,
      TextView pinLayout, TextView commentCountText, TextView likeCountText, ImageView userIcon,
      TextView postTimeText, TextView postSubject, TextView postImage, CircleImageView profileImage,
      TextView readMoreText, TextView nameText, LinearLayout videoLayout, TextView videoText,
      ImageView thumbnailImage, View view, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeViewText = likeViewText;
    this.likeCommentCountLayout = likeCommentCountLayout;
    this.pinIcon = pinIcon;
    this.playVideoIcon = playVideoIcon;
    this.pinLayout = pinLayout;
    this.commentCountText = commentCountText;
    this.likeCountText = likeCountText;
    this.userIcon = userIcon;
    this.postTimeText = postTimeText;
    this.postImage = postImage;
    this.profileImage = profileImage;
    this.readMoreText = readMoreText;
    this.nameText = nameText;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
    this.thumbnailImage = thumbnailImage;
    this.viewDivider = viewDivider;
  }

  /**
   * FeedItemPostBinding implements this by storing the Data, setting its data bit and scheduling a
   * rebind.
   */
  public abstract void setData(Data Data);
}
