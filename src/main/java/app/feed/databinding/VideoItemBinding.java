/*
 * Holds views of a video list item: the root RelativeLayout, card, footer and top layouts, and a
 * TextureView for rendering. All are final and assigned from constructor arguments.
 */
package app.feed.databinding;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class VideoItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Arguments are positional and several share the LinearLayout or RelativeLayout type, so a
   * swapped pair compiles but points a field at the wrong view.
   */
  public VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull CardView cardView, @NonNull FrameLayout playerContainer,
      @NonNull ImageView thumbNail, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextureView surfaceView,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.surfaceView = surfaceView;
    this.topLayout = topLayout;
  }
}
