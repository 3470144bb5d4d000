/*
 * Decides from the current text of the purchase screen's address label whether to open an empty
 * address form or the list of saved addresses. Only the list path logs an address visit, with the
 * user, course name and payable amount.
 */
package addresses;

import android.view.View;

import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.Constants;

import app.prefs.PrefsManager;

/**
 * The address button of the purchase screen: "+Add New Address" opens the empty form; otherwise
 * the visit is logged and the saved addresses are listed.
 */
public final class AddressButtonClick implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int kind;

    public AddressButtonClick(PurchaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PurchaseActivity activity = this.activity;
        // The label is trimmed and compared ignoring case, so " +add new address " also opens the
        // empty form.
        if (activity.addNewAddressText.getText().toString().trim().equalsIgnoreCase("+Add New Address")) {
            activity.showAddressDialog(false);
        } else {
            // Any label other than "Select Address", such as a chosen address, resets
            // selectedIndex to -1 before the list opens, so no entry stays selected.
            if (!activity.addNewAddressText.getText().toString().trim().equalsIgnoreCase("Select Address")) {
                activity.selectedIndex = -1;
            }
            activity.eventLogger.logAddressVisit(MakeMyExam.userId, activity.user.getMobile(), PrefsManager.getInstance().getString("isnew"), activity.courseNameText.getText().toString(), String.valueOf(activity.payableAmount), Constants.SOURCE);
            activity.showAddressListDialog();
        }
    }
}
