/*
 * Click handler for two controls of the final purchase activity, picked by type: type 0 mirrors
 * productCheckBox into selectAddon or deselectAddon, and any other type opens the address sheet.
 */
package app.purchase;

import android.view.View;

import com.elranex.android.Payment.PurchaseActivityFinal;

public final class PurchaseFinalOptionListener implements android.view.View.OnClickListener {
    public final PurchaseActivityFinal activity;
    /**
     * 0 selects the add-on toggle, and every other value selects the address button.
     */
    public final int type;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PurchaseActivityFinal activity = this.activity;
                // The checkbox state is read at click time, so both ticking and unticking route
                // through this one branch.
                if (activity.productCheckBox.isChecked()) {
                    activity.selectAddon();
                } else {
                    activity.deselectAddon();
                }
                break;
            }
            default: {
                PurchaseActivityFinal activity = this.activity;
                String key = PurchaseActivityFinal.razorpayKey;
                activity.showAddressSheet(false);
            }
        }
    }

    public PurchaseFinalOptionListener(PurchaseActivityFinal activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
