/*
 * Handles a tap on a product's check box in the product list. Checking selects the product at once
 * and notifies both adapter listeners. Unchecking does not deselect; instead it opens a
 * confirmation dialog whose keep and remove buttons decide the outcome.
 */
package app.purchase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.elranex.android.R;

public class CartCheckListener implements View.OnClickListener {
    public final FbtAdapter adapter;
    public final int position;
    public final FbtAdapter.ProductViewHolder holder;

    public CartCheckListener(FbtAdapter fbtAdapter, int position, FbtAdapter.ProductViewHolder productViewHolder) {
        this.adapter = fbtAdapter;
        this.position = position;
        this.holder = productViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The tap has already toggled the box, so isChecked gives the new state. A check marks the
        // product selected, then reports true and an "add" action for this position.
        if (((CheckBox) view).isChecked()) {
            this.adapter.products.get(this.position).setIsselected(true);
            this.adapter.listener.onCheckChanged(true);
            this.adapter.actionListener.onItemAction(this.position, "add");
            return;
        }
        // Keep the product selected until the user confirms the removal
        this.adapter.products.get(this.position).setIsselected(true);
        // Re-checks the box the tap just cleared, so the row keeps looking selected while the
        // dialog is open.
        this.holder.checkBox.setChecked(true);
        FbtAdapter fbtAdapter = this.adapter;
        Dialog dialog = new Dialog(fbtAdapter.activity);
        dialog.setCancelable(true);
        // The transparent background lets the layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.dialog_remove_from_cart);
        Button removeButton = (Button) dialog.findViewById(R.id.removeBtn);
        ((Button) dialog.findViewById(R.id.keepBtn)).setOnClickListener(new ClickHandler(this.holder, fbtAdapter.products, this.position, dialog));
        removeButton.setOnClickListener(new RemoveFromCartListener(fbtAdapter, dialog, this.holder, fbtAdapter.products, this.position));
        dialog.show();
    }
}
