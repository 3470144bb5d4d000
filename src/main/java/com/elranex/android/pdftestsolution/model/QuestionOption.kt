/*
 * Mutable holder for one answer option; myAnswer starts at -1 and rightAnswer at the string "0".
 */
package com.elranex.android.pdftestsolution.model

data class QuestionOption(
    var default: Boolean = false,
    var option: String = "",
    var rightAnswer: String = "0",
    var myAnswer: Int = -1,
    var Hoption: String = "",
    var option_id: String = "",
    var option_Hid: String = ""
)
