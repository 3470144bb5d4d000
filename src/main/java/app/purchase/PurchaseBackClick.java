/*
 * Click listener for two purchase screen buttons, chosen by the action code. Code 0 reopens the
 * cart dialog; any other value closes the address dialog.
 */
package app.purchase;

import android.view.View;

import com.elranex.android.Payment.PurchaseActivity;

public final class PurchaseBackClick implements View.OnClickListener {
    public final int action;
    public final PurchaseActivity activity;

    public PurchaseBackClick(PurchaseActivity purchaseActivity, int action) {
        this.action = action;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String tag = PurchaseActivity.TAG;
                this.activity.showCartDialog();
                return;
            default:
                this.activity.addressDialog.dismiss();
                return;
        }
    }
}
