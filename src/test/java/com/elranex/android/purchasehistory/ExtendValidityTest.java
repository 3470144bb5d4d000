package com.elranex.android.purchasehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.home.ServerTest;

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
        reply("course/get_my_orders", "{\"status\":\"true\",\"data\":["
                + "{\"title\":\"Physics\",\"mrp\":\"499\",\"transaction_status\":\"1\",\"prices\":["
                + "{\"id\":\"61\",\"price\":\"200\",\"validity\":\"90\"},{\"id\":\"62\",\"price\":\"300\",\"validity\":\"180\"}]},"
                + "{\"title\":\"Chemistry\",\"mrp\":\"299\",\"transaction_status\":\"3\",\"prices\":[]}]}");
        reply("user_reward/get_reward_points", "{\"status\":\"true\",\"data\":{\"reward_points\":\"40\"}}");
        reply("course/extend_validity_event", "{\"status\":\"true\"}");
        reply("payment/f_payment", "{\"status\":\"true\",\"data\":{\"pre_transaction_id\":\"order_5\"}}");
        PurchaseHistory purchases = Robolectric.buildActivity(PurchaseHistory.class).setup().get();
        await(() -> purchases.recyclerView.getChildCount() == 2);

        purchases.recyclerView.getChildAt(1).findViewById(R.id.validityTV).performClick();
        assertEquals(null, AppServer.lastBody("data_model/user_reward/get_reward_points"));

        TextView extend = purchases.recyclerView.getChildAt(0).findViewById(R.id.validityTV);
        assertEquals("Extend validity", extend.getText().toString());
        extend.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.planRV) != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("40 Points", ((CheckBox) sheet.findViewById(R.id.coinCB)).getText().toString());
        RecyclerView plans = sheet.findViewById(R.id.planRV);
        assertEquals(2, plans.getChildCount());

        sheet.findViewById(R.id.payBtn).performClick();
        assertEquals("Select extend validity plan", ShadowToast.getTextOfLatestToast());

        plans.getChildAt(1).findViewById(R.id.layout_select).performClick();
        sheet.findViewById(R.id.coinCB).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.discountLL).getVisibility());
        assertEquals("\u20b9 300.0", ((TextView) sheet.findViewById(R.id.payableTV)).getText().toString());
        sheet.findViewById(R.id.payBtn).performClick();
        await(() -> AppServer.lastBody("data_model/payment/f_payment") != null);
        assertTrue(AppServer.lastBody("data_model/payment/f_payment").contains("\"id\":\"62\""));
    }
}
