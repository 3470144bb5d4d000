package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;

import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;

/**
 * The coupon sheet's code field: while it holds a code, applying sends that code instead of the
 * coupon picked from the list.
 */
public final class CouponTextWatcher2 implements TextWatcher {
    public final PurchaseActivityCoinwithCoupon activity;

    public CouponTextWatcher2(PurchaseActivityCoinwithCoupon activity) {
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
        this.activity.unusedFlag = s.toString().trim().length() > 0;
    }
}
