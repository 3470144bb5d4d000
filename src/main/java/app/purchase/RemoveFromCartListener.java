/*
 * Remove button of the remove-from-cart dialog. It closes the dialog, unchecks the row and clears
 * the product's selected flag, then tells both adapter listeners.
 */
package app.purchase;

import android.app.Dialog;
import android.view.View;

import com.elranex.android.Model.fbt.Product;

import java.util.ArrayList;

public final class RemoveFromCartListener implements View.OnClickListener {
    public final FbtAdapter adapter;
    public final Dialog dialog;
    public final FbtAdapter.ProductViewHolder holder;
    public final ArrayList products;
    public final int position;

    public RemoveFromCartListener(FbtAdapter fbtAdapter, Dialog dialog, FbtAdapter.ProductViewHolder productViewHolder, ArrayList arrayList, int position) {
        this.adapter = fbtAdapter;
        this.dialog = dialog;
        this.holder = productViewHolder;
        this.products = arrayList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FbtAdapter fbtAdapter = this.adapter;
        Dialog dialog = this.dialog;
        FbtAdapter.ProductViewHolder productViewHolder = this.holder;
        ArrayList arrayList = this.products;
        int i = this.position;
        dialog.dismiss();
        // Clears both the view and the model, undoing the re-check made when the dialog opened.
        productViewHolder.checkBox.setChecked(false);
        ((Product) arrayList.get(i)).setIsselected(false);
        // Passes true here just as on a check, so the boolean alone does not show the direction.
        // The "remove" action and the position carry it.
        fbtAdapter.listener.onCheckChanged(true);
        fbtAdapter.actionListener.onItemAction(i, "remove");
    }
}
