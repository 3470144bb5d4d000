/*
 * Applies a coupon on the coin-with-coupon purchase activity in one of two ways. When the
 * activity's unusedFlag is set, the typed code is sanitized, stored in couponCode and sent with
 * the apply-coupon request, whether or not the list has entries. Otherwise a coupon must have been
 * picked from a non-empty list. The first selected coupon is recorded on the activity, the dialog
 * closes, applyCoupon runs, and the product panels switch depending on which product lists are
 * filled. With an empty list and the flag clear, only a toast is shown.
 */
package app.purchase;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.TextHelper;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;
import java.util.Objects;

public final class CoinCouponApplyListener implements android.view.View.OnClickListener {
    public final PurchaseActivityCoinwithCoupon activity;
    public final java.util.ArrayList coupons;
    public final EditText couponField;
    public final Context context;

    @Override
    public final void onClick(android.view.View view) {
        PurchaseActivityCoinwithCoupon activity = this.activity;
        ArrayList coupons = this.coupons;
        EditText couponField = this.couponField;
        Context context = this.context;
        String key = PurchaseActivityCoinwithCoupon.razorpayKey;
        Objects.requireNonNull(activity);
        if (coupons.size() > 0) {
            if (activity.unusedFlag) {
                activity.couponCode = Helper.sanitize(couponField.getText().toString().trim());
                activity.apiRequester.request("https://api.example/index.php/data_model/payment/apply_coupon", "", true, false);
                return;
            }
            // index of the first selected coupon, or "" when none is selected
            String isSelect = "";
            // Only the first selected coupon counts; for example, flags false, true, true pick
            // index 1 and ignore index 2.
            for (int i = 0; i < coupons.size(); i++) {
                if (((CoursesCoupon) coupons.get(i)).isIs_select()) {
                    isSelect = TextHelper.concat("", i);
                    break;
                }
            }
            if (isSelect.equalsIgnoreCase("")) {
                Toast.makeText(context, "Choose Any Coupon or Enter Coupon Code", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.dismissDialog(activity.couponDialog);
            CoursesCoupon coursesCoupon = (CoursesCoupon) coupons.get(Integer.parseInt(isSelect));
            activity.selectedCoupon = coursesCoupon;
            // selectedCoupon and couponAppliedId are both set before applyCoupon runs, and
            // applyCoupon receives the coupon object itself.
            activity.couponAppliedId = coursesCoupon.getId();
            activity.couponAppliedTxt.setVisibility(View.VISIBLE);
            activity.applyCoupon(activity.selectedCoupon);
            // The condition is true exactly when regularProducts is non-empty, because the first
            // half implies the second. Notes products alone never take this branch.
            if ((activity.regularProducts.size() > 0 && activity.notesProducts.size() > 0) || activity.regularProducts.size() > 0) {
                activity.showCouponProducts();
                return;
            }
            // This is reached only without regular products: the address selection is reset and
            // both FBT containers are hidden before the notes check.
            activity.resetAddressSelection();
            activity.fbtCouponContainer.setVisibility(View.GONE);
            activity.fbtNoCouponContainer.setVisibility(View.GONE);
            // Notes are auto-selected only when notes products exist and fbtNotesAdded is set. In
            // that case the checkbox is ticked and disabled, so the user cannot untick it.
            if (activity.notesProducts.size() <= 0 || !activity.fbtNotesAdded) {
                return;
            }
            activity.productcheckWithNotesCoupon.setChecked(true);
            activity.productcheckWithNotesCoupon.setEnabled(false);
            activity.selectNotesProduct();
            return;
        }
        // With an empty list, the flag alone decides between a server apply and the prompt toast.
        if (activity.unusedFlag) {
            activity.couponCode = Helper.sanitize(couponField.getText().toString().trim());
            activity.apiRequester.request("https://api.example/index.php/data_model/payment/apply_coupon", "", true, false);
            return;
        }
        Toast.makeText(context, "Enter Coupon Code", Toast.LENGTH_SHORT).show();
    }

    public CoinCouponApplyListener(PurchaseActivityCoinwithCoupon activity, java.util.ArrayList arrayList, EditText editText, Context context) {
        this.activity = activity;
        this.coupons = arrayList;
        this.couponField = editText;
        this.context = context;
    }
}
