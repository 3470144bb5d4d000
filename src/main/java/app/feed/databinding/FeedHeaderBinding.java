/*
 * Holds the views of a feed header in final fields: a root relative layout, title, subtitle, like
 * and comment texts, an icon, a round profile image and the content and footer layouts. The
 * constructor is the only way in and stores each argument as given.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FeedHeaderBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  public FeedHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView subtitleText, @NonNull CircleImageView profileImage,
      @NonNull TextView likeText, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.profileImage = profileImage;
    this.likeText = likeText;
    this.commentText = commentText;
  }
}
