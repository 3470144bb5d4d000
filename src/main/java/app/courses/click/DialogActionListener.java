package app.courses.click;

import android.app.Dialog;
import android.view.View;

import com.elranex.android.Model.fbt.Product;

import java.util.ArrayList;

/**
 * Remove button of the remove-from-cart dialog. index is already a list index.
 */
public class DialogActionListener implements View.OnClickListener {
    public final CourseContentAdapter.ProductViewHolder holder;
    public final Dialog dialog;
    public final ArrayList<Product> items;
    public final int index;
    public final int kind;

    public DialogActionListener(CourseContentAdapter.ProductViewHolder holder, Dialog dialog, ArrayList<Product> items, int index, int kind) {
        this.holder = holder;
        this.dialog = dialog;
        this.items = items;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first; then the product is unselected and reported as removed.
        dialog.dismiss();
        holder.checkBox.setChecked(false);
        items.get(index).setIsselected(false);
        holder.adapter.checkChangeListener.onCheckChanged(true);
        holder.adapter.itemActionListener.onItemAction(index, "remove");
    }
}
