/*
 * Either clears a coupon pick or recomputes a coupon or coin discount on a click, depending on
 * type. Type 0 unselects every coupon, empties the code field and closes the dialog. Type 1 and
 * every other type run the same discount routine on different owners. With the checkbox off, the
 * discount row hides, appliedDiscount reverts to fullDiscount and the full price is shown. With it
 * on and a plan chosen, a price at or above minOrderAmount gets a percent discount capped by
 * maxDiscount, while a lower or empty price unticks the box. All results are written back into the
 * owner's fields and views.
 */
package app.purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.payment.clicks.BatchListAdapter;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.Model.Courselist;
import com.elranex.android.Model.ExtendValidity;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.purchasehistory.model.Data;

import coins.CoinDiscountPanel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shared click handler whose fields are read according to type. For 0 they are the
 * coin-with-coupon activity, its coupon list and the coupon EditText. For 1 they are a
 * BatchListAdapter, a Courselist and a discount TextView. For any other type they are a
 * CoinDiscountPanel, a history Data and a discount TextView.
 */
public final class CouponDiscountClickListener implements android.view.View.OnClickListener {
    /**
     * Cast in onClick according to type; passing the wrong owner for a type throws
     * ClassCastException there.
     */
    public final Object owner;
    public final Object data;
    /**
     * Declared as Object and filled from a TextView parameter. Type 0 casts it to EditText, which
     * works only when an EditText was passed.
     */
    public final Object discountView;
    public final int type;

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                PurchaseActivityCoinwithCoupon activity = (PurchaseActivityCoinwithCoupon) owner;
                ArrayList coupons = (ArrayList) data;
                EditText couponField = (EditText) discountView;
                String key = PurchaseActivityCoinwithCoupon.razorpayKey;
                Objects.requireNonNull(activity);
                // The same reset as the standalone clear listener: the list is changed in place.
                for (CoursesCoupon coupon : (ArrayList<CoursesCoupon>) coupons) {
                    coupon.setIs_select(false);
                }
                couponField.setText("");
                activity.dismissDialog(activity.couponDialog);
                break;
            }
            case 1: {
                BatchListAdapter adapter = (BatchListAdapter) owner;
                Courselist course = (Courselist) data;
                TextView discountText = (TextView) discountView;
                // When unchecked, the discount is withdrawn: appliedDiscount goes back to
                // fullDiscount and the row is hidden.
                if (!adapter.couponCheckBox.isChecked()) {
                    if (adapter.discountLayout != null) {
                        adapter.discountLayout.setVisibility(View.GONE);
                    }
                    adapter.appliedDiscount = adapter.fullDiscount;
                    if (adapter.payableText != null) {
                        TextView payableText = adapter.payableText;
                        StringBuilder sb = new StringBuilder();
                        sb.append("₹ ");
                        // The undiscounted price is parsed as a float, so price "500" shows as "₹
                        // 500.0". selectedPriceIndex must be a valid index here, because only the
                        // checked branch tests it against -1.
                        Object obj = course.getPrices().get(adapter.selectedPriceIndex);
                        sb.append(Float.parseFloat(((ExtendValidity) obj).getPrice()));
                        payableText.setText(sb.toString());
                        return;
                    }
                    return;
                } else if (adapter.selectedPriceIndex > -1) {
                    // Price and minOrderAmount must be whole-number strings. An empty price never
                    // passes, so it is treated like a price below the minimum.
                    if (!((ExtendValidity) course.getPrices().get(adapter.selectedPriceIndex)).getPrice().equalsIgnoreCase("") && Integer.parseInt(((ExtendValidity) course.getPrices().get(adapter.selectedPriceIndex)).getPrice()) >= Integer.parseInt(adapter.minOrderAmount)) {
                        // This is the percent of the price, rounded to the nearest whole number
                        // and then capped. For example, price 500 with discountPercent 10 gives
                        // round(5000/100) = 50, and maxDiscount "40" caps it to 40.
                        int i = Math.round((Float.parseFloat(((ExtendValidity) course.getPrices().get(adapter.selectedPriceIndex)).getPrice()) * adapter.discountPercent) / 100.0f);
                        int localMax = Integer.parseInt(adapter.maxDiscount);
                        int applied = Math.min(i, localMax);
                        // appliedDiscount acts as a ceiling. If it is at least the computed value,
                        // the computed value is used; for example, "60" against 40 gives "40". If
                        // it is lower, for example "30" against 40, it is replaced by fullDiscount
                        // instead.
                        if (Integer.parseInt(adapter.appliedDiscount) >= applied) {
                            adapter.appliedDiscount = String.valueOf(applied);
                        } else {
                            adapter.appliedDiscount = String.valueOf(adapter.fullDiscount);
                        }
                        if (adapter.discountLayout != null) {
                            adapter.discountLayout.setVisibility(View.VISIBLE);
                        }
                        if (discountText != null) {
                            // Shown as a negative amount, for example "- ₹ 40".
                            discountText.setText("- ₹ " + adapter.appliedDiscount);
                        }
                        if (adapter.payableText != null) {
                            TextView payableText2 = adapter.payableText;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("₹ ");
                            Object obj2 = course.getPrices().get(adapter.selectedPriceIndex);
                            // The payable amount is the price minus the applied discount in float
                            // arithmetic: 500.0 − 40.0 shows "₹ 460.0".
                            sb2.append(Float.parseFloat(((ExtendValidity) obj2).getPrice()) - Float.parseFloat(adapter.appliedDiscount));
                            payableText2.setText(sb2.toString());
                            return;
                        }
                        return;
                    }
                    // price below the minimum order amount: uncheck and reapply
                    adapter.couponCheckBox.setChecked(false);
                    // applyDiscount runs again only when couponIdsCsv splits into exactly two
                    // parts. split drops trailing empty strings, so "a," counts as one part and
                    // does not reapply.
                    if (adapter.couponIdsCsv.split(",").length == 2) {
                        adapter.applyDiscount();
                    }
                    return;
                } else {
                    // Checked but with no plan chosen (index -1 or below): nothing changes.
                    return;
                }
            }
            default: {
                // The coin panel variant runs the same steps using coinCheckBox,
                // discountPriceText, selectedPlanPosition and the prices of a purchase-history
                // Data.
                CoinDiscountPanel adapter = (CoinDiscountPanel) owner;
                Data history = (Data) this.data;
                TextView discountText = (TextView) discountView;
                if (!adapter.coinCheckBox.isChecked()) {
                    if (adapter.discountLayout != null) {
                        adapter.discountLayout.setVisibility(View.GONE);
                    }
                    adapter.appliedDiscount = adapter.fullDiscount;
                    if (adapter.discountPriceText != null) {
                        TextView payableText = adapter.discountPriceText;
                        StringBuilder sb = new StringBuilder();
                        sb.append("₹ ");
                        Object obj = ((ExtendValidity) history.getPrices().get(adapter.selectedPlanPosition)).getPrice();
                        sb.append(Float.parseFloat((String) obj));
                        payableText.setText(sb.toString());
                        return;
                    }
                    return;
                } else if (adapter.selectedPlanPosition > -1) {
                    // Same whole-number precondition and empty-price rule as the batch case.
                    if (!((ExtendValidity) history.getPrices().get(adapter.selectedPlanPosition)).getPrice().equalsIgnoreCase("") && Integer.parseInt(((ExtendValidity) history.getPrices().get(adapter.selectedPlanPosition)).getPrice()) >= Integer.parseInt(adapter.minOrderAmount)) {
                        // The same rounding and cap apply: price 1000 with discountPercent 15
                        // gives 150, which is kept if maxDiscount is "200".
                        int i = Math.round((Float.parseFloat(((ExtendValidity) history.getPrices().get(adapter.selectedPlanPosition)).getPrice()) * adapter.discountPercent) / 100.0f);
                        int localMax = Integer.parseInt(adapter.maxDiscount);
                        int applied = Math.min(i, localMax);
                        // The same ceiling rule as the batch branch, applied to the panel's own
                        // appliedDiscount.
                        if (Integer.parseInt(adapter.appliedDiscount) >= applied) {
                            adapter.appliedDiscount = String.valueOf(applied);
                        } else {
                            adapter.appliedDiscount = String.valueOf(adapter.fullDiscount);
                        }
                        if (adapter.discountLayout != null) {
                            adapter.discountLayout.setVisibility(View.VISIBLE);
                        }
                        if (discountText != null) {
                            discountText.setText("- ₹ " + adapter.appliedDiscount);
                        }
                        if (adapter.discountPriceText != null) {
                            TextView payableText2 = adapter.discountPriceText;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("₹ ");
                            Object obj2 = history.getPrices().get(adapter.selectedPlanPosition);
                            sb2.append(Float.parseFloat(((ExtendValidity) obj2).getPrice()) - Float.parseFloat(adapter.appliedDiscount));
                            payableText2.setText(sb2.toString());
                            return;
                        }
                        return;
                    }
                    // price below the minimum order amount: uncheck and reapply
                    adapter.coinCheckBox.setChecked(false);
                    // The reapply goes through applyOffer, and only when the panel's OFF string
                    // has exactly two comma-separated parts.
                    if (adapter.OFF.split(",").length == 2) {
                        adapter.applyOffer();
                    }
                    return;
                } else {
                    // No plan chosen: nothing changes.
                    return;
                }
            }
        }
    }

    /**
     * The third parameter is typed TextView, so one constructor serves every type; an EditText is
     * accepted for type 0.
     */
    public CouponDiscountClickListener(Object owner, Object data, TextView view, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.discountView = view;
    }
}
