/*
 * Holds a child course's id and name, both nullable and null until set.
 */
package com.elranex.android.Model

class CourseChildName {
    var childcourseid: String? = null
    var childcoursename: String? = null
}
