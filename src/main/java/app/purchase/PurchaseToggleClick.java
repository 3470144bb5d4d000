/*
 * Click listener for two purchase screen actions, chosen by the action code. Code 0 recomputes
 * after the product check box changes; any other value opens the address dialog with false.
 */
package app.purchase;

import android.view.View;

import com.elranex.android.Payment.PurchaseActivity;

public final class PurchaseToggleClick implements View.OnClickListener {
    public final int action;
    public final PurchaseActivity activity;

    public PurchaseToggleClick(PurchaseActivity purchaseActivity, int action) {
        this.action = action;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PurchaseActivity purchaseActivity = this.activity;
                // Reads the box after the click. A checked box selects the notes product, and an
                // unchecked one recalculates the total of the selected items.
                if (purchaseActivity.productCheckWithCoupon.isChecked()) {
                    purchaseActivity.selectNotesProduct();
                } else {
                    purchaseActivity.updateSelectedTotal();
                }
                return;
            default:
                String tag = PurchaseActivity.TAG;
                this.activity.showAddressDialog(false);
                return;
        }
    }
}
