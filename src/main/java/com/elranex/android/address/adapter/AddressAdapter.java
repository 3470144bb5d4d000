/*
 * Binds a list of FbtData rows into RecyclerView items and routes every tap through
 * handleItemClick, which tells icon taps from row taps by the tapped view's id. The adapter keeps
 * one piece of shared state, selectedPosition. A row tap sets it and redraws all rows so only that
 * position shows as selected, and the listener is called only after the state has changed.
 */
package com.elranex.android.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.ShippingAddressListener;

import com.elranex.android.R;
import com.elranex.android.address.model.FbtData;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved addresses: name, house and road, phone per row. A tap on the edit or delete icon edits or
 * removes that address, a tap elsewhere on the row selects it; each goes to listener with the position.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    public Context context;
    public List<FbtData> addresses;
    public ShippingAddressListener listener;
    /**
     * -1 matches no position, so every row binds unselected until the first row tap.
     */
    public int selectedPosition = -1;

    public AddressAdapter(Context context, List<FbtData> addresses, ShippingAddressListener listener) {
        this.context = context;
        // A null list is swapped for an empty one so getItemCount returns 0 instead of failing.
        this.addresses = addresses == null ? new ArrayList<>() : addresses;
        this.listener = listener;
    }

    /**
     * Both static entry points forward to handleItemClick unchanged; they differ only in name.
     */
    public static void onItemClicked(AddressAdapter adapter, int position, View view) {
        handleItemClick(adapter, position, view);
    }

    public static void onItemClick(AddressAdapter adapter, int position, View view) {
        handleItemClick(adapter, position, view);
    }

    public static void handleItemClick(AddressAdapter adapter, int position, View view) {
        // The edit and delete icons leave selectedPosition untouched; any other view id, such as
        // the row itself, counts as a selection.
        if (view.getId() == R.id.edit) {
            adapter.listener.onAddressEdit(position);
        } else if (view.getId() == R.id.delete) {
            adapter.listener.onAddressRemove(position);
        } else {
            adapter.selectedPosition = position;
            // Redraws every row so the previously selected one loses its selected state before the
            // listener hears of the new one.
            adapter.notifyDataSetChanged();
            adapter.listener.onAddressSelected(position);
        }
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        FbtData address = addresses.get(position);
        holder.nameText.setText(address.getAddress().getName());
        // Joins five fields with " ,", e.g. house 12, road Main Road, city Springfield, state
        // North, pincode 400001 give "12 ,Main Road ,Springfield ,North ,400001"; a null field
        // prints as "null".
        holder.addressText.setText(address.getAddress().getHouseNo() + " ," + address.getAddress().getRoadName() + " ," + address.getAddress().getCity() + " ," + address.getAddress().getState() + " ," + address.getAddress().getPincode());
        holder.phoneText.setText(address.getAddress().getPhone());
        holder.itemView.setSelected(position == selectedPosition);
        // getAdapterPosition is read at tap time, not bind time, so the listener gets the row's
        // current position even after inserts or moves; during a relayout it can be
        // RecyclerView.NO_POSITION (-1), and that value is passed on as is.
        holder.itemView.setOnClickListener(v -> handleItemClick(this, holder.getAdapterPosition(), v));
        holder.editButton.setOnClickListener(v -> handleItemClick(this, holder.getAdapterPosition(), v));
        holder.deleteButton.setOnClickListener(v -> handleItemClick(this, holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public static class AddressHolder extends RecyclerView.ViewHolder {
        public TextView nameText, addressText, phoneText;
        public View editButton, deleteButton;

        /**
         * The three text views are found by tag ("binding_1" to "binding_3") and the two icons by
         * id, so the row layout must carry both kinds of marker.
         */
        public AddressHolder(View view) {
            super(view);
            nameText = view.findViewWithTag("binding_1");
            addressText = view.findViewWithTag("binding_2");
            phoneText = view.findViewWithTag("binding_3");
            editButton = view.findViewById(R.id.edit);
            deleteButton = view.findViewById(R.id.delete);
        }
    }
}
