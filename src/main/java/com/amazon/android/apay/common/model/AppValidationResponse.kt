/*
 * Pairs a flag for whether Amazon is present with its list position.
 */
package com.amazon.android.apay.common.model

data class AppValidationResponse(val isAmazonPresent: Boolean, val amazonPositionInList: Int)
