/*
 * Adapts the purchase activity to both listener interfaces. Each check change and each item action
 * is forwarded unchanged to the activity's method of the same name.
 */
package app.purchase;

import com.elranex.android.Payment.PurchaseActivityFinal;

public final class ActivityCallbackBridge implements CheckChangeListener, ItemActionListener {
    public final PurchaseActivityFinal activity;

    public ActivityCallbackBridge(PurchaseActivityFinal purchaseActivityFinal) {
        this.activity = purchaseActivityFinal;
    }

    @Override
    public void onCheckChanged(boolean z) {
        this.activity.onCheckChanged(z);
    }

    @Override
    public void onItemAction(int i, String str) {
        this.activity.onItemAction(i, str);
    }
}
