/*
 * Turns a list of inventory records into RecyclerView rows, each showing an item name and a
 * colour-coded provision status. RecyclerView calls onCreateViewHolder to build a row from the
 * item layout, then onBindViewHolder to fill that row for a position. The inner ViewHolder keeps
 * the row's two text views and has helpers that colour the text and the icon. The adapter keeps
 * the list reference it is given, so a caller that changes that list must notify the adapter
 * before the rows update.
 */
package com.elranex.android.offline.ui.inventorydetails;

import app.helpers.AppHelpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import compat.ThemeResources;

import com.elranex.android.R;
import com.elranex.android.offline.model.InventoryDetailsModel;

import java.util.ArrayList;
import java.util.Locale;

public class InventoryDetailsAdapter extends RecyclerView.Adapter<InventoryDetailsAdapter.ViewHolder> {

    /**
     * Holds the list passed to the constructor, not a copy, so the empty list created here is
     * replaced as soon as the adapter is built.
     */
    public ArrayList<InventoryDetailsModel.InventoryDetails> inventoryDetailsArrayList = new ArrayList<>();
    /**
     * Used by ViewHolder.setTextColor to turn colour resource ids into colour values.
     */
    public Context context;

    public InventoryDetailsAdapter(
            ArrayList<InventoryDetailsModel.InventoryDetails> inventoryDetailsArrayList,
            Context context) {
        this.inventoryDetailsArrayList = inventoryDetailsArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return inventoryDetailsArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryDetailsAdapter.ViewHolder viewHolder,
            int position) {
        // A null or empty name falls back to "N/A". A blank string such as " " is not empty, so it
        // is shown as it is.
        String inventoryItemName = inventoryDetailsArrayList.get(position).getItemName();
        String inventoryItemStatus = inventoryDetailsArrayList.get(position).getItemStatus();


        if (inventoryItemName != null && !inventoryItemName.equals("")) {
            viewHolder.textViewItemNameInventoryDetails.setText(inventoryItemName);
        } else {
            viewHolder.textViewItemNameInventoryDetails.setText("N/A");
        }



        // Every branch sets the text, the colour and the icon, so a recycled row never keeps the
        // styling of the item it showed before.
        if (inventoryItemStatus != null && !inventoryItemStatus.equals("")) {
            // The match ignores case and uses Locale.ROOT, so the device language does not change
            // the result. "PROVIDED" and "Provided" both give the green state, while any other
            // non-empty value, such as "pending", becomes "Not Provided".
            if (inventoryItemStatus.toLowerCase(Locale.ROOT).equals("provided")) {
                viewHolder.textViewItemStatusInventoryDetails.setText("Provided");
                viewHolder.setTextColor(viewHolder.textViewItemStatusInventoryDetails, R.color.green_color);

                viewHolder.textViewItemStatusInventoryDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_circle_outline_24, 0);
                // Must run after setCompoundDrawablesWithIntrinsicBounds, because the tint only
                // reaches drawables already set on the view.
                viewHolder.setTextViewDrawableColor(viewHolder.textViewItemStatusInventoryDetails, R.color.green_color);

            }
            else {
                viewHolder.textViewItemStatusInventoryDetails.setText("Not Provided");
                viewHolder.setTextColor(viewHolder.textViewItemStatusInventoryDetails, R.color.red);

                viewHolder.textViewItemStatusInventoryDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cancel_24, 0);
                viewHolder.setTextViewDrawableColor(viewHolder.textViewItemStatusInventoryDetails, R.color.red);
            }
        }
        else {
            viewHolder.textViewItemStatusInventoryDetails.setText("N/A");
            viewHolder.setTextColor(viewHolder.textViewItemStatusInventoryDetails, R.color.red);

            viewHolder.textViewItemStatusInventoryDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cancel_24, 0);
            viewHolder.setTextViewDrawableColor(viewHolder.textViewItemStatusInventoryDetails, R.color.red);
        }


    }

    @NonNull
    @Override
    public InventoryDetailsAdapter.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int i) {
        View view = AppHelpers
                .inflateLayout(viewGroup, R.layout.item_view_inventory_details, viewGroup, false);
        return new InventoryDetailsAdapter.ViewHolder(view);
    }

    /**
     * A non-static inner class, so setTextColor can reach the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewItemNameInventoryDetails, textViewItemStatusInventoryDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewItemNameInventoryDetails = itemView
                    .findViewById(R.id.textViewItemNameInventoryDetails);
            textViewItemStatusInventoryDetails = itemView
                    .findViewById(R.id.textViewItemStatusInventoryDetails);


        }

        /**
         * Takes a colour resource id, not a colour value, and resolves it through the adapter's
         * context.
         */
        public void setTextColor(TextView textView, int color) {
            textView.setTextColor(
                    ThemeResources.ColorCompat.getColor(
                            context, color));
        }

        /**
         * Tints each compound drawable that is present (start, top, end, bottom) with SRC_IN,
         * which keeps the icon's shape but replaces its colours. Null slots are skipped, since
         * onBindViewHolder only fills the end slot.
         */
        public void setTextViewDrawableColor(TextView textView, int color) {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ThemeResources.ColorCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
                }
            }
        }


    }
}
