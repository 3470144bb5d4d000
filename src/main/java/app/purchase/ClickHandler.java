/*
 * One click listener class serving two unrelated uses, chosen by which constructor built it. Mode
 * 0 is the keep button of the remove-from-cart dialog. Mode 1 forwards a feed item click to
 * FeedAdapter. The three Object fields hold constructor arguments whose types depend on the mode,
 * and onClick casts them back.
 */
package app.purchase;

import android.app.Dialog;
import android.view.View;

import com.elranex.android.Model.fbt.Product;
import com.elranex.android.feeds.activity.FeedCommentPlayer;
import com.elranex.android.feeds.adapters.FeedAdapter;

import app.feed.databinding.FeedItemBinding4;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set to 0 by the product constructor and to 1 by the feed constructor. Any value other than 0
     * takes the feed path.
     */
    public final int mode;
    public final Object target;
    public final Object data;
    public final int position;
    public final Object extra;

    public ClickHandler(FbtAdapter.ProductViewHolder productViewHolder, ArrayList arrayList, int position, Dialog dialog) {
        this.mode = 0;
        this.target = productViewHolder;
        this.data = arrayList;
        this.position = position;
        this.extra = dialog;
    }

    public ClickHandler(FeedAdapter feedAdapter, int position, FeedItemBinding4 feedItemBinding4, FeedCommentPlayer feedCommentPlayer) {
        this.mode = 1;
        this.target = feedAdapter;
        this.position = position;
        this.data = feedItemBinding4;
        this.extra = feedCommentPlayer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FbtAdapter.ProductViewHolder productViewHolder = (FbtAdapter.ProductViewHolder) this.target;
                ArrayList arrayList = (ArrayList) this.data;
                int i = this.position;
                Dialog dialog = (Dialog) this.extra;
                // Re-selects the product in both the view and the list, then closes the dialog.
                // The cart is left unchanged and no listener is notified.
                productViewHolder.checkBox.setChecked(true);
                ((Product) arrayList.get(i)).setIsselected(true);
                dialog.dismiss();
                return;
            default:
                // Passes the stored adapter, position, binding and player to the shared handler,
                // together with the clicked view.
                FeedAdapter.handleClick((FeedAdapter) this.target, this.position, (FeedItemBinding4) this.data, (FeedCommentPlayer) this.extra, view);
                return;
        }
    }
}
