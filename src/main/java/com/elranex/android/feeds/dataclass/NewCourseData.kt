/*
 * One course from a row's newCourseData JSON array: its id, title and cover image.
 */
package com.elranex.android.feeds.dataclass

data class NewCourseData(
    val id: String?,
    val title: String?,
    val cover_image: String?
)
