// Stands in for Razorpay Checkout: no payment is taken here; opening the checkout answers the
// activity (a PaymentResultListener) with a cancelled payment.
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public void setKeyID(String keyId) {
    }

    public void setImage(int image) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            activity.runOnUiThread(() -> listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled"));
        }
    }
}
