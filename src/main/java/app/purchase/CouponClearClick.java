/*
 * Clears the coupon choice on the purchase screen. It deselects every coupon in the list, empties
 * the coupon field and closes the activity's pending dialog.
 */
package app.purchase;

import android.view.View;
import android.widget.EditText;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.Payment.PurchaseActivity;

import java.util.ArrayList;

public final class CouponClearClick implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final ArrayList coupons;
    public final EditText eCoupon;

    public CouponClearClick(PurchaseActivity purchaseActivity, ArrayList arrayList, EditText editText) {
        this.activity = purchaseActivity;
        this.coupons = arrayList;
        this.eCoupon = editText;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        ArrayList arrayList = this.coupons;
        EditText editText = this.eCoupon;
        String tag = PurchaseActivity.TAG;
        // With an empty list nothing is deselected, but the field is still cleared and the dialog
        // still closed.
        for (CoursesCoupon coupon : (ArrayList<CoursesCoupon>) arrayList) {
            coupon.setIs_select(false);
        }
        editText.setText("");
        purchaseActivity.dismissDialog(purchaseActivity.pendingDialog);
    }
}
