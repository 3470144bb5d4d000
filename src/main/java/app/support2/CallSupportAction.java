/*
 * Builds the support-call dialog for an address sheet, choosing its content by the local hour,
 * then shows it and dismisses the sheet. The call-options path also logs a help event with the
 * mobile number.
 */
package app.support2;

import android.app.AlertDialog;

import com.elranex.android.R;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import analytics.EventTracker;

import app.exam.listeners.ExamPrepDismissListener;

import app.prefs.PrefsManager;

import actions.CallOptionListener;

public final class CallSupportAction implements Function0 {
    public final AddressDialog f$0;
    public final EventTracker f$1;
    public final String f$2;

    public CallSupportAction(AddressDialog addressDialog, EventTracker eventTracker, String mobileNumber, String courseId) {
        this.f$0 = addressDialog;
        this.f$1 = eventTracker;
        this.f$2 = mobileNumber;
    }

    @Override
    public final Object invoke() {
        AddressDialog addressDialog = this.f$0;
        EventTracker eventTracker = this.f$1;
        String mobileNumber = this.f$2;
        // HOUR_OF_DAY is 0 to 23 in local time. Before 6 only an out-of-hours message is shown.
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        AlertDialog.Builder builder = new AlertDialog.Builder(addressDialog.context);
        // At 6:00 exactly hourOfDay is 6, so the options list shows; at 5:59 it is 5 and only the
        // message appears.
        if (hourOfDay >= 6) {
            // The third argument is the stored isnew preference, or an empty string if it is
            // unset.
            eventTracker.logNeedHelp(mobileNumber, "call", PrefsManager.getInstance().prefs.getString("isnew", ""));
            builder.setTitle(addressDialog.context.getResources().getString(R.string.customer_support_select_title));
            String[] strArr = {addressDialog.context.getResources().getString(R.string.support_call1), addressDialog.context.getResources().getString(R.string.support_call2)};
            // The listener receives the same label array that is displayed, so a clicked index
            // maps to its label.
            builder.setItems(strArr, new CallOptionListener(addressDialog, strArr, 1));
        } else {
            builder.setMessage(addressDialog.context.getResources().getString(R.string.customer_support_message));
            builder.setPositiveButton("Ok", ExamPrepDismissListener.VARIANT_1);
        }
        builder.create().show();
        // Runs after the new dialog is shown, so the sheet closes on both paths.
        addressDialog.sheetDialog.dismiss();
        return null;
    }
}
