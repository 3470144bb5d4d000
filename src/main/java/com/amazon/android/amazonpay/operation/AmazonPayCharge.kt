/*
 * Turns an AmazonPaymentRequest into an Intent for starting the payment, handing UPI requests to a
 * new PaymentManager and rejecting every other instrument type.
 */
package com.amazon.android.amazonpay.operation

import android.app.Activity
import android.content.Intent
import com.amazon.android.apay.common.exception.APayException
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType
import com.amazon.android.apay.common.resource.Charge
import com.amazon.android.apay.upi.manager.PaymentManager

class AmazonPayCharge {

    companion object : Charge {

        @JvmStatic
        @Throws(APayException::class)
        override fun getChargeIntent(amazonPaymentRequest: AmazonPaymentRequest, activity: Activity): Intent =
            if (amazonPaymentRequest.paymentInstrumentType.type == PaymentInstrumentType.UPI.type) {
                PaymentManager().getAmazonPayIntent(amazonPaymentRequest, activity)
            } else {
                // Non-UPI types end here, with the type named in the message.
                throw UnsupportedOperationException("Payment instrument is not supported: ${amazonPaymentRequest.paymentInstrumentType}")
            }
    }
}
