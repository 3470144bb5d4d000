/*
 * Holds references to four views of a live-test item, out of the thirteen views its constructor
 * accepts.
 */
package app.feed.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLiveTestBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * The other nine views are accepted but not stored. imageView comes from ImageViewOne, not from
   * ImageViewTwo or ImageViewThree, so reordering the arguments changes which image is kept.
   */
  public ItemLiveTestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewOne, @NonNull RecyclerView recyclerView,
      @NonNull EditText EditTextOne, @NonNull ImageView ImageViewOne,
      @NonNull RelativeLayout RelativeLayoutOne, @NonNull TextView TextViewThree,
      @NonNull ImageView ImageViewTwo, @NonNull TextView TextViewFour, @NonNull TextView titleText,
      @NonNull CardView CardViewOne, @NonNull TextView TextViewFive, @NonNull ImageView ImageViewThree) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = ImageViewOne;
    this.titleText = titleText;
  }

}
