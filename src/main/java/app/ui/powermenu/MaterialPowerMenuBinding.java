/*
 * Inflates the material power-menu layout and returns typed references to its root frame, card and
 * list. It fails fast with the resource name of any expected view the layout lacks.
 */
package app.ui.powermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.powermenu.R;

public final class MaterialPowerMenuBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ListView listView;

  public MaterialPowerMenuBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listView = listView;
  }

  @NonNull
  public static MaterialPowerMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with no parent; passing attachToParent as true throws a
    // NullPointerException right after inflation.
    View root = inflater.inflate(R.layout.layout_material_power_menu_library_skydoves, null, false);
    if (attachToParent) {
      throw null;
    }
    int id;
    // The labeled block sends either failed lookup to one shared error path with the missing id;
    // the card is checked before the list, so when both are absent only the card is reported.
    missingId: {
      MaterialCardView cardView = root.findViewById(R.id.power_menu_card);
      if (cardView == null) {
        id = R.id.power_menu_card;
        break missingId;
      }
      ListView listView = root.findViewById(R.id.power_menu_listView);
      if (listView == null) {
        id = R.id.power_menu_listView;
        break missingId;
      }
      // The cast requires the layout's top view to be a FrameLayout, or it throws
      // ClassCastException.
      return new MaterialPowerMenuBinding((FrameLayout) root, cardView, listView);
    }
    // getResourceName gives the full package-qualified name, so the message identifies the exact
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
