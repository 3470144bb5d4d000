package com.amazon.android.apay.common.model

import app.json.JsonField

/**
 * Each JsonField name is spelled like its property. Equality covers both fields.
 */
data class PrefetchRequest(@JsonField("useCase") val useCase: String, @JsonField("intentType") val intentType: String)
