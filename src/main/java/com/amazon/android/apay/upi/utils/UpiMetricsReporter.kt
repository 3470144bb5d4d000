package com.amazon.android.apay.upi.utils

import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.apay.instrumentation.logger.KuberMetricEventsLogger
import com.amazon.apay.instrumentation.model.ClientSdkData
import org.json.JSONObject

object UpiMetricsReporter {
    /**
     * Utility method for logging metric
     *
     * @param operationName name of the operation for kuber dashboard categorization
     * @param request The Amazon payment request of type [AmazonPaymentRequest] containing the payment order information
     */
    fun logMetricEvent(
        event: String,
        operationName: String,
        context: Context,
        request: AmazonPaymentRequest? = null,
        value: String? = null,
        subValue: String? = null
    ) {
        // Get the clientSdkData
        val clientSdkData = createClientSdkData(context, request)

        // Start with a get instance of KuberMetrics.
        val metricsLogger = KuberMetricEventsLogger.getInstance(clientSdkData)

        // Both value and subValue must be non-empty for either to be sent. A call with only
        // subValue, such as the ones in SignatureVerifier, logs just the event and operation name.
        if (!value.isNullOrEmpty() && !subValue.isNullOrEmpty()){
            metricsLogger.addMetricEvent(event,operationName, value, subValue)
        } else {
            metricsLogger.addMetricEvent(event,operationName)
        }

    }

    /**
     * Builds the metadata for every metric. Lookup or parse failures are swallowed, so the
     * affected keys are left out rather than failing the metric.
     */
    fun createClientSdkData(
        context: Context,
        request: AmazonPaymentRequest?
    ): ClientSdkData {
        val metaData = JSONObject()

        var androidID: String? = null
        try {
            androidID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            // Do nothing.
        }
        // If the Android ID is unavailable, the key is simply omitted from the metadata.
        if (androidID != null) {
            metaData.put("deviceUniqueIdentification", androidID)
        }

        var parsedUrl: Uri? = null
        if (request != null) {
            try {
                parsedUrl = Uri.parse(request.paymentUrl)
            } catch (e: Exception) {
                // Do nothing.
            }
            // JSONObject.put with a null value removes the key. So an unparsable URL or a missing
            // tid, mc or tr parameter leaves that key out.
            metaData.put("transactionId", parsedUrl?.getQueryParameter("tid"))
            metaData.put("merchantCategory", parsedUrl?.getQueryParameter("mc"))
            metaData.put("transactionReferenceId", parsedUrl?.getQueryParameter("tr"))
        }

        // Serialize the metadata JSON object into a string
        val metaDataString = metaData.toString()

        // Setup the client specific data.
        val clientSdkData = ClientSdkData("CLIENT_ID_PLACEHOLDER", context,
            "com.amazon.android.apay.upi", "D.1.0.3", metaDataString)
        return clientSdkData
    }

}
