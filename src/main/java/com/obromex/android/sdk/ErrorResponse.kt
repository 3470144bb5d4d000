/*
 * Error code and message, defaulting to 1 and "Unknown error" if omitted.
 */
package com.obromex.android.sdk

data class ErrorResponse(
  val code: Int = 1,
  val message: String = "Unknown error"
)
