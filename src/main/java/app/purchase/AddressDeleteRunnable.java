/*
 * When run, reports the adapter's stored selected position to the address listener as a selection.
 * The position is read when the runnable runs, not when it is built.
 */
package app.purchase;

public class AddressDeleteRunnable implements Runnable {
    public final ShippingAddressAdapter.AddressViewHolder owner;

    public AddressDeleteRunnable(ShippingAddressAdapter.AddressViewHolder addressViewHolder) {
        this.owner = addressViewHolder;
    }

    @Override
    public void run() {
        ShippingAddressAdapter shippingAddressAdapter = this.owner.adapter;
        shippingAddressAdapter.listener.onAddressSelected(shippingAddressAdapter.selectedPosition);
    }
}
