/*
 * Start-test action for the instruction dialog. It checks three things in order: a set has been
 * chosen instead of the placeholder text, the test has questions, and the instructions box is
 * ticked. On success it copies the test id and the chosen set's code onto the activity, and also
 * the test details when the activity is in direct mode. It then closes the dialog and sends the
 * test-data request through ApiRequester.
 */
package com.elranex.android.qr_scan.activities

import android.app.Dialog
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.elranex.android.feeds.showToast
import com.elranex.android.testmodule.model.InstructionData
import com.elranex.android.testmodule.model.TestBasicInst
import app.ids.ApiRequester

internal class StartTestClickHandler(
    private val view: TextView,
    private val inst: TestBasicInst,
    private val activity: QrScanActivity,
    private val box: CheckBox,
    private val data: InstructionData,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        when {
            !view.text.equals("Select your Set") -> when {
                // Matches "0" in any letter case; a test with zero questions cannot start.
                inst.totalQuestions.equals("0", true) -> {
                    Toast.makeText(activity.activity, "Please add Question.", Toast.LENGTH_SHORT)
                        .show()
                }
                box.isChecked -> {
                    activity.testId = inst.id
                    val title = view.text as String
                    var code = ""
                    // Finds the set whose title equals the selected text, ignoring case. If
                    // several match, the last one wins. If none matches, code stays empty.
                    data.testSets.forEach { if (title.equals(it.title, true)) code = it.code }
                    activity.setCode = code
                    // isDirect!! throws if it was never set.
                    if (activity.isDirect!!) {
                        activity.testSeriesName = inst.testSeriesName
                        activity.totalQuestions = inst.totalQuestions
                        activity.resultDate = inst.resultDate
                        activity.submissionType = inst.submission_type
                        activity.endDate = inst.endDate
                    }
                    // The dialog is dismissed before the request is sent.
                    dialog.dismiss()
                    ApiRequester(activity, activity.activity).request(
                        "https://api.example/index.php/data_model/test/get_test_data", "", true,
                        false
                    )
                }
                else -> {
                    Toast.makeText(activity.activity, "Please check following instructions.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> showToast(activity, "Please select your set")
        }
    }
}
