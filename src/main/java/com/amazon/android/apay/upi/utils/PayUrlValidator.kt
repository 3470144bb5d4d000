/*
 * Checks that a payment URL parses as a URI with scheme upi, in any letter case; on failure it
 * logs a metric carrying the stack trace and throws IllegalArgumentException wrapping the cause.
 */
package com.amazon.android.apay.upi.utils

import android.content.Context
import com.amazon.android.apay.common.model.constant.ResponseCode
import java.net.URI

object PayUrlValidator {

    fun <T> requireNonNull(obj: T?, message: String?): T = when (obj) {
        null -> throw IllegalArgumentException("$message cannot be null")
        else -> obj
    }

    @Throws(IllegalArgumentException::class)
    fun validatePayUrl(paymentUrl: String?, context: Context) {
        // A null URL, a syntax error and a wrong scheme all reach the same catch, since require
        // throws too.
        try {
            // Only URLs with the "upi" scheme are accepted
            require("upi".equals(URI(paymentUrl).scheme, true))
        } catch (e: Exception) {
            UpiMetricsReporter.logMetricEvent(
                "validatePayUrlException",
                "Validation",
                context,
                value = ResponseCode.BAD_REQUEST.responseCode.toString(),
                subValue = e.stackTraceToString()
            )
            throw IllegalArgumentException("The supplied paymentUrl is invalid", e)
        }
    }

}
