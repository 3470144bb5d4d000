// Stands in for Razorpay Checkout: no payment is taken here; opening the checkout answers the
// activity (a PaymentResultListener) with a cancelled payment. Only a test may hand in another
// gateway answer.
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    /** The gateway's answer to an opened checkout; null declines. Nothing in the app sets it. */
    public static Answer answer;

    public interface Answer {
        void open(Activity activity, JSONObject options);
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int image) {
    }

    public void open(Activity activity, JSONObject options) {
        if (answer != null) {
            answer.open(activity, options);
            return;
        }
        if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            activity.runOnUiThread(() -> listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled"));
        }
    }
}
