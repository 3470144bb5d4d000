/*
 * Clears the coupon picker on the final purchase activity: every coupon in the stored list is
 * marked unselected, the typed code is emptied and the coupon dialog is dismissed.
 */
package app.purchase;

import android.widget.EditText;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.Payment.PurchaseActivityFinal;

import java.util.ArrayList;
import java.util.Objects;

public final class ClearCouponListener implements android.view.View.OnClickListener {
    public final PurchaseActivityFinal activity;
    public final java.util.ArrayList coupons;
    public final EditText couponField;

    @Override
    public final void onClick(android.view.View view) {
        PurchaseActivityFinal activity = this.activity;
        ArrayList coupons = this.coupons;
        EditText couponField = this.couponField;
        String key = PurchaseActivityFinal.razorpayKey;
        Objects.requireNonNull(activity);
        // The stored list reference is changed in place, so any other holder of the list sees
        // every coupon unselected. An element that is not a CoursesCoupon throws
        // ClassCastException here.
        for (CoursesCoupon coursesCoupon : (ArrayList<CoursesCoupon>) coupons) {
            coursesCoupon.setIs_select(false);
        }
        couponField.setText("");
        activity.dismissDialog(activity.couponDialog);
    }

    public ClearCouponListener(PurchaseActivityFinal activity, java.util.ArrayList arrayList, EditText editText) {
        this.activity = activity;
        this.coupons = arrayList;
        this.couponField = editText;
    }
}
