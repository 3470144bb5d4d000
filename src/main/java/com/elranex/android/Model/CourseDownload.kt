/*
 * Mutable holder pairing a parent course's id and name with child entries and a selection flag.
 */
package com.elranex.android.Model

class CourseDownload {
    var parent_courseid: String? = null
    var parent_coursename: String? = null
    var childNames: MutableList<CourseChildName> = ArrayList()
    var isselected = false
}
