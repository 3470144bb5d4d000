/*
 * Confirmation callback for removing an address row.
 */
package app.purchase;

import com.elranex.android.Utils.DialogUtils;

public class AddressEditCallback implements DialogUtils.ConfirmListener {
    public final ShippingAddressAdapter.AddressViewHolder owner;

    public AddressEditCallback(ShippingAddressAdapter.AddressViewHolder addressViewHolder) {
        this.owner = addressViewHolder;
    }

    @Override
    public void onConfirm() {
        ShippingAddressAdapter.AddressViewHolder addressViewHolder = this.owner;
        // Stores the row's current adapter position as the selection first, so the removal call
        // below and later bindings use the confirmed row. getAdapterPosition gives -1 if the row
        // is no longer bound.
        addressViewHolder.adapter.selectedPosition = addressViewHolder.getAdapterPosition();
        ShippingAddressAdapter shippingAddressAdapter = this.owner.adapter;
        shippingAddressAdapter.listener.onAddressRemove(shippingAddressAdapter.selectedPosition);
    }
}
