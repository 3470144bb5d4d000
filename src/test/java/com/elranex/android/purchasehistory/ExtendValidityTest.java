/*
 * Takes an order from the purchase history through an extended-validity payment. Canned replies
 * supply two orders, reward points, the extension event, the payment pre-transaction and the
 * gateway key. Only the order with plans shows an extend link, and its click opens a sheet of
 * plans with a points box. The test checks the toast for a missing plan and how the points box
 * follows the plan price against the minimum price. It also checks the discount and payable
 * amounts and the plan id, coins and checkout options that each pay click sends.
 */
package com.elranex.android.purchasehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.home.ServerTest;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** An order of the purchase history gets a longer validity: its plans, the points box and the payment request. */
@RunWith(RobolectricTestRunner.class)
public class ExtendValidityTest extends ServerTest {

    @Test
    public void aPickedExtensionPlanGoesToPayment() throws Exception {
        // The first order has two plans; the second has status 3 and no plans, and is used to show
        // that tapping it sends no reward-points request.
        reply("course/get_my_orders", "{\"status\":\"true\",\"data\":["
                + "{\"title\":\"Physics\",\"mrp\":\"499\",\"transaction_status\":\"1\",\"prices\":["
                + "{\"id\":\"61\",\"price\":\"200\",\"validity\":\"90\"},{\"id\":\"62\",\"price\":\"300\",\"validity\":\"180\"}]},"
                + "{\"title\":\"Chemistry\",\"mrp\":\"299\",\"transaction_status\":\"3\",\"prices\":[]}]}");
        reply("user_reward/get_reward_points", "{\"status\":\"true\",\"data\":{\"reward_points\":\"40\",\"redeem_percentage\":\"20\",\"max_points\":\"100\",\"min_price\":\"250\"}}");
        reply("course/extend_validity_event", "{\"status\":\"true\"}");
        reply("payment/f_payment", "{\"status\":\"true\",\"data\":{\"pre_transaction_id\":\"order_5\"}}");
        reply("master_hit/get_pay_gateway", "{\"status\":\"true\",\"data\":{\"rzp\":{\"key\":\"rzp_test_5\"}}}");
        // Cleared so that the later wait on the key proves this run fetched it from
        // get_pay_gateway.
        PurchaseActivity.razorpayKey = "";
        PurchaseHistory purchases = Robolectric.buildActivity(PurchaseHistory.class).setup().get();
        await(() -> purchases.recyclerView.getChildCount() == 2);

        purchases.recyclerView.getChildAt(1).findViewById(R.id.validityTV).performClick();
        // A null last body means no reward-points request was sent for the order without plans.
        assertEquals(null, AppServer.lastBody("data_model/user_reward/get_reward_points"));

        TextView extend = purchases.recyclerView.getChildAt(0).findViewById(R.id.validityTV);
        assertEquals("Extend validity", extend.getText().toString());
        extend.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.planRV) != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        await(() -> "rzp_test_5".equals(PurchaseActivity.razorpayKey));
        assertEquals("40 Points", ((CheckBox) sheet.findViewById(R.id.coinCB)).getText().toString());
        RecyclerView plans = sheet.findViewById(R.id.planRV);
        assertEquals(2, plans.getChildCount());

        sheet.findViewById(R.id.payBtn).performClick();
        // No plan is picked yet, so this click checks the guard rather than a payment.
        assertEquals("Select extend validity plan", ShadowToast.getTextOfLatestToast());

        // Points need a plan of at least the minimum price (250): the 200 plan unticks the box.
        CheckBox coins = sheet.findViewById(R.id.coinCB);
        // Plan 0 costs 200, below min_price 250, so the points box cannot stay ticked with it.
        plans.getChildAt(0).findViewById(R.id.layout_select).performClick();
        coins.performClick();
        assertFalse(coins.isChecked());
        // 20% of 300 up to 100 is 60, more than the 40 points held: the 40 points go off.
        plans.getChildAt(1).findViewById(R.id.layout_select).performClick();
        coins.performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.discountLL).getVisibility());
        assertEquals("- \u20b9 40", ((TextView) sheet.findViewById(R.id.discountTV)).getText().toString());
        // The payable is 300 − 40 = 260.0.
        assertEquals("\u20b9 260.0", ((TextView) sheet.findViewById(R.id.payableTV)).getText().toString());
        JSONObject checkout = pay(sheet);
        JSONObject sent = new JSONObject(AppServer.lastBody("data_model/payment/f_payment"));
        assertEquals("62", sent.getString("id"));
        assertEquals("40", sent.getString("coins"));
        assertEquals("order_5", checkout.getString("order_id"));
        // The checkout amount is the payable in hundredths: 260.0 × 100 = 26000.
        assertEquals(26000, checkout.getInt("amount"));

        // With the points ticked, the 200 plan (below 250) unticks them: its full price is paid.
        plans.getChildAt(0).findViewById(R.id.layout_select).performClick();
        assertFalse(coins.isChecked());
        assertEquals(View.GONE, sheet.findViewById(R.id.discountLL).getVisibility());
        assertEquals("\u20b9 200.0", ((TextView) sheet.findViewById(R.id.payableTV)).getText().toString());
        checkout = pay(sheet);
        sent = new JSONObject(AppServer.lastBody("data_model/payment/f_payment"));
        assertEquals("61", sent.getString("id"));
        // With the box unticked no points are sent, and 200.0 × 100 gives the 20000 amount.
        assertEquals("0", sent.getString("coins"));
        assertEquals(20000, checkout.getInt("amount"));
    }

    /**
     * Installs a hook on Checkout.answer that records the options passed to checkout, clicks pay
     * and waits for them. It removes the hook in finally so a failed wait does not leave it set
     * for later tests.
     */
    private JSONObject pay(android.app.Dialog sheet) {
        JSONObject[] checkout = new JSONObject[1];
        // A one-slot array lets the lambda store the options, since a lambda may only capture
        // effectively final locals.
        Checkout.answer = (activity, options) -> checkout[0] = options;
        try {
            sheet.findViewById(R.id.payBtn).performClick();
            await(() -> checkout[0] != null);
        } finally {
            Checkout.answer = null;
        }
        return checkout[0];
    }
}
