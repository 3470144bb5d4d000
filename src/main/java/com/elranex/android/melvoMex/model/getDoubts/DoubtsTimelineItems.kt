/*
 * Groups one entry's question, answer, author and timing fields, all as strings; expanded is the
 * only mutable property and defaults to false.
 */
package com.elranex.android.melvoMex.model.getDoubts

data class DoubtsTimelineItems(
    val answer: String,
    val answer_by: String,
    val created: String,
    val id: String,
    val question: String,
    val seconds: String,
    val timeline_id: String,
    val user_id: String,
    val name: String,
    val profile_picture: String,
    var expanded: Boolean = false,
    val video_id: String,
)
