package products;

import com.elranex.android.Payment.PurchaseActivity;

import app.purchase.CheckChangeListener;

/** Passes the add-on list's check changes on to the purchase screen. */
public final class ProductClickListener implements CheckChangeListener {
    public final Object target;
    public final int kind;

    public ProductClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckChanged(boolean z) {
        ((PurchaseActivity) this.target).onCheckChanged(z);
    }
}
