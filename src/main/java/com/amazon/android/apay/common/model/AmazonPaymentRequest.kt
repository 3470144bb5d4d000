/*
 * Holds the instrument type and payment URL, created directly or through Builder.
 */
package com.amazon.android.apay.common.model

import com.amazon.android.apay.common.model.constant.PaymentInstrumentType

class AmazonPaymentRequest(
    val paymentInstrumentType: PaymentInstrumentType,
    val paymentUrl: String
) {

    /**
     * Both values are required up front. The setters return the builder through apply so calls can
     * chain, and later changes do not touch a request already built.
     */
    data class Builder(
        var paymentInstrumentType: PaymentInstrumentType,
        var paymentUrl: String
    ) {

        fun build(): AmazonPaymentRequest =
            AmazonPaymentRequest(paymentInstrumentType, paymentUrl)

        fun paymentInstrumentType(paymentInstrumentType: PaymentInstrumentType) = apply {
            this.paymentInstrumentType = paymentInstrumentType
        }

        fun paymentUrl(paymentUrl: String) = apply { this.paymentUrl = paymentUrl }
    }
}
