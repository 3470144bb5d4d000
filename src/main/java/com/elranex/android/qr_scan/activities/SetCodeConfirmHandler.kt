/*
 * Confirm action for a typed set code. A trimmed code of exactly five characters is stored on the
 * activity, the bottom sheet closes and instructions are fetched; other inputs only show a toast.
 * For example, "ab12 " trims to four characters and triggers "Enter correct Set code".
 */
package com.elranex.android.qr_scan.activities

import android.widget.EditText
import com.elranex.android.feeds.showToast

internal class SetCodeConfirmHandler(
    private val text: EditText?,
    private val activity: QrScanActivity
) : () -> Unit {
    override fun invoke() {
        when {
            text!!.text.toString().trim().isNotEmpty() -> when {
                // Only the length is checked, not the characters, so any five characters are
                // accepted.
                text.text.toString().trim().length == 5 -> {
                    activity.setCode = text.text.toString().trim()
                    activity.bottomSheet!!.dismiss()
                    // testId is cleared and isSetFromList set false before fetchInstructions runs.
                    activity.testId = ""
                    activity.isSetFromList = false
                    activity.fetchInstructions()
                }
                else -> {
                    showToast(activity, "Enter correct Set code")
                }
            }
            else -> showToast(activity, "Enter Set Id")
        }
    }
}
