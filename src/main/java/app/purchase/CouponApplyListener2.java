/*
 * Handles the apply-coupon click on the purchase screen, reading and writing fields of the
 * PurchaseActivityFinal it was built with. With a non-empty list and couponEnabled false it
 * applies the first selected listed coupon locally; whenever couponEnabled is true it sanitizes
 * the typed code into couponCode and sends the apply request through apiClient; with an empty list
 * and couponEnabled false it only shows a toast.
 */
package app.purchase;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.helpers.TextHelper;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.Utils.Helper;

public final class CouponApplyListener2 implements android.view.View.OnClickListener {
    public final PurchaseActivityFinal activity;
    public final java.util.ArrayList coupons;
    public final android.widget.EditText codeInput;
    public final Context context;
    @Override
    public final void onClick(View v) {
        if (coupons.size() > 0) {
            if (!activity.couponEnabled) {
                // index of the first selected coupon, or "" when none is selected
                String selectedIndex = "";
                for (int i = 0; i < coupons.size(); i++) {
                    if (((CoursesCoupon) coupons.get(i)).isIs_select()) {
                        // Only the first selected coupon counts; later selections are ignored
                        // because of the break.
                        selectedIndex = TextHelper.concat("", i);
                        break;
                    }
                }
                if (selectedIndex.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Choose Any Coupon or Enter Coupon Code", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.dismissDialog(activity.couponDialog);
                // The index string is parsed back, e.g. a selected coupon at position 2 gives "2"
                // and then coupons.get(2).
                activity.appliedCoupon = (CoursesCoupon) coupons.get(Integer.parseInt(selectedIndex));
                activity.couponId = activity.appliedCoupon.getId();
                activity.couponAppliedLabel.setVisibility(View.VISIBLE);
                activity.showCouponApplied(activity.appliedCoupon);
                // The test holds whenever productList is non-empty, whatever addonProducts holds;
                // that path shows the bought-together section with the coupon and skips the reset
                // below.
                if (activity.productList.size() > 0 && activity.addonProducts.size() > 0 || activity.productList.size() > 0) {
                    activity.showFbtWithCoupon();
                    return;
                }
                activity.resetAddress();
                activity.fbtContainer.setVisibility(View.GONE);
                activity.fbtContainerWithoutCoupon.setVisibility(View.GONE);
                // The add-on box is checked and disabled together, so the add-on picked here
                // cannot be unticked by the user.
                if (activity.addonProducts.size() > 0 && activity.fbtNotesAdded) {
                    activity.productCheckWithCouponBox.setChecked(true);
                    activity.productCheckWithCouponBox.setEnabled(false);
                    activity.selectAddon();
                }
                return;
            }
            // The code box is read only on the couponEnabled paths; its trimmed, sanitized text is
            // stored in couponCode before the request is sent.
            activity.couponCode = Helper.sanitize(codeInput.getText().toString().trim());
            activity.apiClient.request("https://api.example/index.php/data_model/payment/apply_coupon", "", true, false);
        } else if (activity.couponEnabled) {
            activity.couponCode = Helper.sanitize(codeInput.getText().toString().trim());
            activity.apiClient.request("https://api.example/index.php/data_model/payment/apply_coupon", "", true, false);
        } else {
            Toast.makeText(context, "Enter Coupon Code", Toast.LENGTH_SHORT).show();
        }
    }
    public CouponApplyListener2(PurchaseActivityFinal activity, java.util.ArrayList coupons, android.widget.EditText codeInput, Context context) {
        this.activity = activity;
        this.coupons = coupons;
        this.codeInput = codeInput;
        this.context = context;
    }
}
