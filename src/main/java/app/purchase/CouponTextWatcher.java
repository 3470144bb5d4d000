package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;

import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Payment.PurchaseActivityFinal;

/**
 * The coupon sheet's code field: while it holds a code, applying sends that code instead of the
 * coupon picked from the list.
 */
public final class CouponTextWatcher implements TextWatcher {
    public final Object activity;

    public CouponTextWatcher(PurchaseActivity activity) {
        this.activity = activity;
    }

    public CouponTextWatcher(PurchaseActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean typed = s.toString().trim().length() > 0;
        if (this.activity instanceof PurchaseActivity) {
            ((PurchaseActivity) this.activity).isProcessing = typed;
        } else {
            ((PurchaseActivityFinal) this.activity).couponEnabled = typed;
        }
    }
}
