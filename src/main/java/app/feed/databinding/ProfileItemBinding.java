/*
 * Holds the root RelativeLayout of a profile row with its circular profile image and user name
 * view, all passed in by the caller and fixed after construction.
 */
package app.feed.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView userName;

  public ProfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView profileImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.userName = userName;
  }
}
