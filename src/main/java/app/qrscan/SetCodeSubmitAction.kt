/*
 * Checks a set code typed into the bottom sheet and, when it is valid, stores it on the activity,
 * closes the sheet and starts loading instructions.
 */
package app.qrscan

import android.widget.EditText
import com.elranex.android.feeds.showToast
import com.elranex.android.qr_scan.activities.QrScanActivity

class SetCodeSubmitAction(
    private val setCodeInput: EditText?,
    private val activity: QrScanActivity
) : Function0<Unit> {

    override fun invoke() {
        if (setCodeInput!!.text.toString().trim().isNotEmpty()) {
            // Only exactly five characters after trimming pass: " AB123 " is accepted, while
            // "1234" shows the error toast.
            if (setCodeInput.text.toString().trim().length == 5) {
                activity.setCode = setCodeInput.text.toString().trim()
                activity.bottomSheet!!.dismiss()
                activity.fetchInstructions()
            } else {
                showToast(activity, "Enter correct Set code")
            }
        } else {
            showToast(activity, "Enter Set Id")
        }
    }
}
