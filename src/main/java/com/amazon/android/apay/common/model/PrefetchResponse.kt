package com.amazon.android.apay.common.model

import app.json.JsonField

/**
 * Each JsonField name is spelled like its property. Equality covers all three fields.
 */
data class PrefetchResponse(
    @JsonField("responseValue") val responseValue: Boolean,
    @JsonField("responseCode") val responseCode: Int,
    @JsonField("responseDetails") val responseDetails: String
)
