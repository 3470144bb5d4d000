/*
 * One answer option; is_correct "1" marks the right one, and percentage is shown after answering.
 */
package com.elranex.android.feeds.dataclass

data class Option(
    val id: String?,
    val option: String?,
    val is_correct: String?,
    val percentage: String?
)
