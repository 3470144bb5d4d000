/*
 * Handles taps on the cart checkbox in a product row. Ticking it marks the product selected and
 * tells the adapter's check-change and item-action listeners, the latter with "add". Unticking
 * does not deselect the product. It shows a confirmation dialog whose two buttons receive the same
 * zero-based list index.
 */
package app.courses.click;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.elranex.android.Model.fbt.Product;
import com.elranex.android.R;

import java.util.ArrayList;

public class CartCheckboxListener implements View.OnClickListener {
    public final CourseContentAdapter.ProductViewHolder holder;
    public final ArrayList<Product> items;
    public final int position;

    /**
     * position is the adapter position, one higher than the index into items, so row 3 maps to
     * items.get(2).
     */
    public CartCheckboxListener(CourseContentAdapter.ProductViewHolder holder, ArrayList<Product> items, int position) {
        this.holder = holder;
        this.items = items;
        this.position = position;
    }

@Override
public void onClick(View view) {
    if (((CheckBox) view).isChecked()) {
        items.get(position - 1).setIsselected(true);
        holder.adapter.checkChangeListener.onCheckChanged(true);
        holder.adapter.itemActionListener.onItemAction(position - 1, "add");
    } else {
        // The product and the box are set back to selected right away because the tap has already
        // cleared the box.
        items.get(position - 1).setIsselected(true);
        holder.checkBox.setChecked(true);
        // Keep the item selected until the user confirms removal in the dialog
        int index = position - 1;
        Dialog dialog = new Dialog(holder.adapter.activity);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.dialog_remove_from_cart);
        Button removeBtn = (Button) dialog.findViewById(R.id.removeBtn);
        ((Button) dialog.findViewById(R.id.keepBtn)).setOnClickListener(new ProductClickListener(holder, items, index, dialog));
        removeBtn.setOnClickListener(new DialogActionListener(holder, dialog, items, index, 1));
        dialog.show();
    }
}
}
