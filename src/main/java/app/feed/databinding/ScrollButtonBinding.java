/*
 * Holds the root ScrollView and a button from a scrolling layout; the references are set once by
 * the constructor and cannot be changed.
 */
package app.feed.databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ScrollButtonBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button;

  public ScrollButtonBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull TextView link, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
  }
}
