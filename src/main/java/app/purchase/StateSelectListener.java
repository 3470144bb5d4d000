/*
 * Serves two controls of the final purchase activity by type: type 0 closes the activity, and any
 * other type opens the state picker. The picker needs statesData; when it is missing or empty, a
 * get-states request is sent instead. The list is shown only on a click when statesData already
 * has entries.
 */
package app.purchase;

import android.app.Activity;
import android.view.View;

import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities;

import app.dispatch2.ListDialogBuilder;

public final class StateSelectListener implements android.view.View.OnClickListener {
    public final PurchaseActivityFinal activity;
    public final int type;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                Activity activity = this.activity;
                String key = PurchaseActivityFinal.razorpayKey;
                activity.finish();
                break;
            }
            default: {
                PurchaseActivityFinal activity = this.activity;
                StatesCities statesCities = activity.statesData;
                // Null and empty are treated alike, so every click sends a fetch until statesData
                // has entries.
                if (statesCities == null || statesCities.getData().size() <= 0) {
                    activity.apiClient.request("https://api.example/index.php/data_model/master_hit/get_states", "", true, false);
                } else {
                    activity.pickerMode = "1";
                    ListDialogBuilder builder = new ListDialogBuilder(activity.activity, activity.stateText, 3);
                    for (int i = 0; i < activity.statesData.getData().size(); i++) {
                        // Names are added in data order, so a position picked in the dialog
                        // matches the same index in statesData.
                        builder.items.add(activity.statesData.getData().get(i).getName());
                    }
                    // The activity itself receives the picked item.
                    builder.listener = activity;
                    builder.show();
                }
            }
        }
    }

    public StateSelectListener(PurchaseActivityFinal activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
