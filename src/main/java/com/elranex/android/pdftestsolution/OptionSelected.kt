package com.elranex.android.pdftestsolution

/**
 * Told which option row of PdfTestOptionAdapter was tapped.
 */
interface OptionSelected {
    fun optionItem(position: Int)
}
