// Stands in for Amazon Pay's UPI PaymentManager: Amazon Pay is never available here, so no payment
// can start.
package com.amazon.android.apay.upi.manager;

import android.app.Activity;
import android.content.Intent;

import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;

public class PaymentManager {
    public Intent getAmazonPayIntent(AmazonPaymentRequest amazonPaymentRequest, Activity activity) throws APayException {
        throw new APayException(APayException.ExceptionType.APP_NOT_FOUND, "Amazon Pay is not available");
    }
}
