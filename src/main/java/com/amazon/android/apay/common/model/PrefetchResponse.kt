/*
 * Prefetch result that Gson maps from responseValue, responseCode and responseDetails: a boolean,
 * a numeric code and text.
 */
package com.amazon.android.apay.common.model

import com.google.gson.annotations.SerializedName

data class PrefetchResponse(
    @SerializedName("responseValue") val responseValue: Boolean,
    @SerializedName("responseCode") val responseCode: Int,
    @SerializedName("responseDetails") val responseDetails: String
)
