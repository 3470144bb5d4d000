/*
 * Handles the start button of the quiz info dialog. It refuses a test with no questions and
 * insists on the instructions checkbox being ticked. Otherwise it closes the dialog, records the
 * test id on the activity and requests the test data through ApiRequester.
 */
package app.qrscan

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.elranex.android.qr_scan.activities.QrScanActivity
import com.elranex.android.testmodule.model.TestBasicInst
import app.ids.ApiRequester

class StartTestClickListener(
    private val testInst: TestBasicInst,
    private val activity: QrScanActivity,
    private val checkBox: CheckBox,
    private val quizInfoDialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // totalQuestions is compared as text, so only the exact string "0" blocks the start.
        if (testInst.totalQuestions.equals("0")) {
            Toast.makeText(activity, "Please add Question.", Toast.LENGTH_SHORT).show()
        } else if (checkBox.isChecked) {
            quizInfoDialog.dismiss()
            // testId is set on the activity before the request is sent.
            activity.testId = testInst.id
            val withoutParams = "https://api.example/index.php/data_model/test/get_test_data"
            val queryParams = ""
            val retro = ApiRequester(activity, activity)
            retro.request(withoutParams, queryParams, true, false)
        } else {
            Toast.makeText(activity, "Please check following instructions.", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
