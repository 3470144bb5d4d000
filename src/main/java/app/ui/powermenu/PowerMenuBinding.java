/*
 * Inflates the plain power-menu layout and exposes its root frame, CardView and list as typed
 * fields. It throws with the missing view's resource name when a lookup fails.
 */
package app.ui.powermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.skydoves.powermenu.R;

public final class PowerMenuBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ListView listView;

  public PowerMenuBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listView = listView;
  }

  @NonNull
  public static PowerMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation happens with no parent; callers must pass attachToParent as false, because true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_power_menu_library_skydoves, null, false);
    if (attachToParent) {
      throw null;
    }
    int id;
    // The card lookup runs first, so if both views are missing the error names the card id.
    missingId: {
      CardView cardView = root.findViewById(R.id.power_menu_card);
      if (cardView == null) {
        id = R.id.power_menu_card;
        break missingId;
      }
      ListView listView = root.findViewById(R.id.power_menu_listView);
      if (listView == null) {
        id = R.id.power_menu_listView;
        break missingId;
      }
      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException.
      return new PowerMenuBinding((FrameLayout) root, cardView, listView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
