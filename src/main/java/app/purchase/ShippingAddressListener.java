/*
 * Callbacks for editing, removing or selecting the address at a given list position.
 */
package app.purchase;

public interface ShippingAddressListener {
    void onAddressEdit(int i);

    void onAddressRemove(int i);

    void onAddressSelected(int i);
}
