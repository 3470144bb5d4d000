/*
 * Serves three kinds of click, chosen by kind. The constructor arguments are kept in untyped
 * Object fields and cast back in onClick. Kind 0 is the keep button of the cart removal dialog: it
 * re-checks the row checkbox, marks the product selected and closes the dialog. Kind 1 forwards to
 * FeedAdapter.handlePostClick with a FeedPostBinding. Any other kind forwards to
 * FeedAdapter.handleItemClick with a FeedItemBinding3. If the kind does not match the stored
 * objects, a ClassCastException is thrown on the first click.
 */
package app.courses.click;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elranex.android.Model.fbt.Product;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

import app.feed.databinding.FeedItemBinding3;
import app.feed.databinding.FeedPostBinding;

import java.util.ArrayList;

public final class ProductClickListener implements View.OnClickListener {

    /**
     * 0 is the cart dialog and 1 is a feed post. Every other value is a feed item. The value fixes
     * which casts onClick performs.
     */
    public final int kind;

    /**
     * Holds a ProductViewHolder for kind 0 and a FeedAdapter for every other kind.
     */
    public final Object adapter;
    public final int position;
    /**
     * Holds an ArrayList of Product for kind 0 and a feed Data item for every other kind.
     */
    public final Object data;
    /**
     * Holds the dialog for kind 0 and a data binding for every other kind.
     */
    public final Object binding;
    
        /**
         * Always sets kind 0. position must already be zero-based, as CartCheckboxListener passes
         * position - 1.
         */
        public ProductClickListener(CourseContentAdapter.ProductViewHolder holder, ArrayList<Product> list, int position, Dialog deleteDialog) {
        this.kind = 0;
            this.adapter = holder;
            this.position = position;
            this.data = list;
            this.binding = deleteDialog;
    }

    /**
     * Passing 0 here sends the click to the cart case, which fails when it casts the FeedAdapter.
     * Callers use 1 for post bindings and other nonzero values for item bindings.
     */
    public ProductClickListener(FeedAdapter adapter, int position, Data item, ViewDataBinding binding, int kind) {
        this.kind = kind;

        this.adapter = adapter;
        this.position = position;
        this.data = item;
        this.binding = binding;
    }
    

@Override
public final void onClick(View view) {
    switch (kind) {
        case 0: {
            CourseContentAdapter.ProductViewHolder holder = (CourseContentAdapter.ProductViewHolder) adapter;
            ArrayList<Product> list = (ArrayList<Product>) data;
            int pos = position;
            Dialog deleteDialog = (Dialog) binding;
                // Set checkbox to true
                holder.checkBox.setChecked(true);
                // The product stays selected because "keep" cancels the removal. Only the dialog
                // is closed.
                list.get(pos).setIsselected(true);
                deleteDialog.dismiss();

            break;
        }
        case 1: {
            FeedAdapter adapter = (FeedAdapter) this.adapter;
            int pos = position;
            Data item = (Data) data;
            // The binding must be a FeedPostBinding for kind 1. For other kinds it must be a
            // FeedItemBinding3.
            FeedPostBinding binding = (FeedPostBinding) this.binding;
                FeedAdapter.handlePostClick(adapter, pos, item, binding, view);

            break;
        }
        default: {
            FeedAdapter t = (FeedAdapter) adapter;
            int pos = position;
            Data item = (Data) data;
            FeedItemBinding3 binding = (FeedItemBinding3) this.binding;
                FeedAdapter.handleItemClick(t, pos, item, binding, view);

            break;
        }
    }
}
}
