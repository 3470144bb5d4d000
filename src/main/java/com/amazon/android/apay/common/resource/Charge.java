// Stands in for Amazon Pay's Charge resource.
package com.amazon.android.apay.common.resource;

import android.app.Activity;
import android.content.Intent;

import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;

public interface Charge {
    /**
     * Returns the intent that starts a charge for the given request from this activity, or throws
     * APayException instead.
     */
    Intent getChargeIntent(AmazonPaymentRequest amazonPaymentRequest, Activity activity) throws APayException;
}
