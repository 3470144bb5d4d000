/*
 * Holds a feed section's root LinearLayout, icon image and item list. They are set once in the
 * constructor from views the caller has already found, and the class does no binding of its own.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedSectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemsRecycler;

  public FeedSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RecyclerView itemsRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.itemsRecycler = itemsRecycler;
  }
}
