/*
 * Start button handler for a test's instruction dialog. It refuses to start when the test's total
 * question count is "0" and asks for the instructions check box to be ticked. Only then does it
 * close the dialog, store the test id on the adapter and send a get_test_data request through
 * ApiRequester, with the adapter as owner.
 */
package app.test;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.elranex.android.testmodule.model.TestBasicInst;

import app.ids.ApiRequester;

public class StartTestClickListener implements View.OnClickListener {
    public final LiveTestAdapter owner;
    public final TestBasicInst testInst;
    public final CheckBox instructionsCheckBox;
    public final Dialog instructionsDialog;

    public StartTestClickListener(LiveTestAdapter owner, TestBasicInst testInst, CheckBox instructionsCheckBox, Dialog instructionsDialog) {
        this.owner = owner;
        this.testInst = testInst;
        this.instructionsCheckBox = instructionsCheckBox;
        this.instructionsDialog = instructionsDialog;
    }

    @Override
    public void onClick(View view) {
        TestBasicInst testBasicInst = this.testInst;
        // Only the exact string "0", in any case, blocks the start here.
        if (testBasicInst.getTotalQuestions().equalsIgnoreCase("0")) {
            Toast.makeText(this.owner.context, "Please add Question.", Toast.LENGTH_SHORT).show();
            return;
        }
        CheckBox checkBox = this.instructionsCheckBox;
        Dialog dialog = this.instructionsDialog;
        // The question check comes first, so a ticked box cannot bypass it.
        if (checkBox.isChecked()) {
            dialog.dismiss();
            // The test id is stored on the adapter before the request is sent.
            this.owner.testId = testBasicInst.getId();
            LiveTestAdapter owner = this.owner;
            new ApiRequester(owner, owner.context).request("https://api.example/index.php/data_model/test/get_test_data", "", true, false);
            return;
        }
        // Reached when the box is unticked; the dialog stays open.
        Toast.makeText(this.owner.context, "Please check following instructions.", Toast.LENGTH_SHORT).show();
    }
}
