/*
 * Dismisses the activity's bottom sheet when invoked, and throws if bottomSheet is null at that
 * moment.
 */
package app.qrscan

import com.elranex.android.qr_scan.activities.QrScanActivity

class DismissDialogAction(private val activity: QrScanActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.bottomSheet!!.dismiss()
    }
}
