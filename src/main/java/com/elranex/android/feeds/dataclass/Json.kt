/*
 * The parsed json column of a post row, which carries only total_attempt.
 */
package com.elranex.android.feeds.dataclass

data class Json(
    val total_attempt: String?
)
