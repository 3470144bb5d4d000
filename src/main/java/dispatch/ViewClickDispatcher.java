/*
 * Handles a tap on the state field of the coin-and-coupon purchase screen, whose activity arrives
 * as target. If the states list is null or empty, the tap only starts the states request and opens
 * nothing, so the dialog can appear on a later tap. Once states exist, it sets the activity's menu
 * mode, fills a list dialog with every state name in order and makes the activity the pick
 * listener.
 */
package dispatch;

import android.view.View;

import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;

import app.dispatch2.ListDialogBuilder;

/**
 * The state field of the address sheet: fetches the states once, then lists them; the activity
 * receives the pick as the menu listener.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // target must be this activity, or the cast throws ClassCastException.
        PurchaseActivityCoinwithCoupon activity = (PurchaseActivityCoinwithCoupon) this.target;
        if (activity.statesList == null || activity.statesList.getData().size() <= 0) {
            activity.apiRequester.request("https://api.example/index.php/data_model/master_hit/get_states", "", true, false);
        } else {
            activity.menuMode = "1";
            ListDialogBuilder builder = new ListDialogBuilder(activity.activity, activity.stateText, 3);
            for (int i = 0; i < activity.statesList.getData().size(); i++) {
                builder.items.add(activity.statesList.getData().get(i).getName());
            }
            builder.listener = activity;
            builder.show();
        }
    }
}
