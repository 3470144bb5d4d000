/*
 * Works like the option listener but for the with-coupon layout: type 0 turns
 * productCheckWithCouponBox's state into selectAddon or deselectAddon, and any other type calls
 * navigateAfterPurchase on the activity.
 */
package app.purchase;

import android.view.View;

import com.elranex.android.Payment.PurchaseActivityFinal;

public final class PurchaseFinalToggleListener implements android.view.View.OnClickListener {
    public final PurchaseActivityFinal activity;
    public final int type;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PurchaseActivityFinal activity = this.activity;
                // The with-coupon checkbox drives the same add-on methods that the plain checkbox
                // drives in the option listener.
                if (activity.productCheckWithCouponBox.isChecked()) {
                    activity.selectAddon();
                } else {
                    activity.deselectAddon();
                }
                break;
            }
            default: {
                PurchaseActivityFinal activity = this.activity;
                String key = PurchaseActivityFinal.razorpayKey;
                activity.navigateAfterPurchase();
            }
        }
    }

    public PurchaseFinalToggleListener(PurchaseActivityFinal activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
