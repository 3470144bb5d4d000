/*
 * Applies a coupon on PurchaseActivity in the same way as the coin variant, with isProcessing in
 * place of its flag and with different field and method names. When isProcessing is set, the
 * trimmed, sanitized code is stored in couponCode and the apply-coupon request goes through
 * requestHelper, regardless of the list. Otherwise a non-empty list must have a selected coupon.
 * That coupon is stored as appliedCoupon with its id, shown through showCouponApplied, and
 * followed by the layout switch for products or notes products. An empty list gives a toast.
 */
package app.purchase;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.TextHelper;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;
import java.util.Objects;

public final class CouponApplyListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final java.util.ArrayList coupons;
    public final EditText couponField;
    public final Context context;

    @Override
    public final void onClick(android.view.View view) {
        PurchaseActivity activity = this.activity;
        ArrayList coupons = this.coupons;
        EditText couponField = this.couponField;
        Context context = this.context;
        String key = PurchaseActivity.razorpayKey;
        Objects.requireNonNull(activity);
        if (coupons.size() > 0) {
            // isProcessing is tested both inside and outside the list-size check, so the typed
            // code is sent when it is set whether or not the list is empty.
            if (!activity.isProcessing) {
                // index of the first selected coupon, or "" when none is selected
                String isSelect = "";
                for (int i = 0; i < coupons.size(); i++) {
                    if (((CoursesCoupon) coupons.get(i)).isIs_select()) {
                        isSelect = TextHelper.concat("", i);
                        break;
                    }
                }
                // No flagged coupon and no server path leaves nothing to apply, hence the combined
                // prompt.
                if (isSelect.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Choose Any Coupon or Enter Coupon Code", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The pending dialog is closed here, not the coupon dialog used by the coin
                // variant.
                activity.dismissDialog(activity.pendingDialog);
                CoursesCoupon coursesCoupon = (CoursesCoupon) coupons.get(Integer.parseInt(isSelect));
                activity.appliedCoupon = coursesCoupon;
                activity.appliedCouponId = coursesCoupon.getId();
                activity.showCouponApplied(activity.appliedCoupon);
                // The condition reduces to products being non-empty. When it is,
                // showWithCouponLayout takes over and the notes handling below is skipped.
                if ((activity.products.size() > 0 && activity.notesProducts.size() > 0) || activity.products.size() > 0) {
                    activity.showWithCouponLayout();
                    return;
                }
                // This is reached only with no products: the selection is reset and both FBT
                // layouts are hidden.
                activity.resetSelection();
                activity.fbtLayout.setVisibility(View.GONE);
                activity.fbtLayoutWithoutCoupon.setVisibility(View.GONE);
                if (activity.notesProducts.size() <= 0 || !activity.fbtNotesAdded) {
                    return;
                }
                // The notes checkbox is locked on so the notes product stays in the order, and
                // selectNotesProduct then applies that choice.
                activity.productCheckWithCoupon.setChecked(true);
                activity.productCheckWithCoupon.setEnabled(false);
                activity.selectNotesProduct();
            } else {
                activity.couponCode = Helper.sanitize(couponField.getText().toString().trim());
                activity.requestHelper.request("https://api.example/index.php/data_model/payment/apply_coupon", "", true, false);
            }
        } else if (activity.isProcessing) {
            activity.couponCode = Helper.sanitize(couponField.getText().toString().trim());
            activity.requestHelper.request("https://api.example/index.php/data_model/payment/apply_coupon", "", true, false);
        } else {
            Toast.makeText(context, "Enter Coupon Code", Toast.LENGTH_SHORT).show();
        }
    }

    public CouponApplyListener(PurchaseActivity activity, java.util.ArrayList arrayList, EditText editText, Context context) {
        this.activity = activity;
        this.coupons = arrayList;
        this.couponField = editText;
        this.context = context;
    }
}
