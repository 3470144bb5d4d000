/*
 * Wraps a list of DoubtsTimelineItems with a status flag, a message and numeric fields; every
 * property is read-only.
 */
package com.elranex.android.melvoMex.model.getDoubts

data class ModelDoubtsOnTimeline(
    val cd_time: Long,
    val data: List<DoubtsTimelineItems>,
    val interval: Int,
    val limit: Int,
    val message: String,
    val status: Boolean,
    val time: Int
)
