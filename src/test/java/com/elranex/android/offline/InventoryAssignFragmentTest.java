/*
 * Tests InventoryAssignFragment inside a bare FragmentActivity. The fragment loads categories with
 * their sub categories. Each QR scan result is then sent with the chosen category and sub
 * category, after which the fragment starts the next scan. The first test follows two scans and
 * checks each form body. The second removes the fragment before its category reply is settled and
 * passes if handling that reply throws nothing.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.elranex.android.R;
import com.elranex.android.offline.ui.inventoryassign.InventoryAssignFragment;
import com.elranex.android.Started;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InventoryAssignFragmentTest {
    @Test
    public void scanningAssignsTheChosenItemAndScansTheNext() throws Exception {
        // Books has two sub categories and Bag has one, which gives the spinner counts awaited
        // below.
        OfflineServer.reply("get_inventory_category_list_for_fragment.php", "{\"status\":true,\"message\":\"ok\",\"data\":["
                + "{\"cat_name\":\"Books\",\"sub_cat_list\":[{\"sub_cat_name\":\"Physics\"},{\"sub_cat_name\":\"Maths\"}]},"
                + "{\"cat_name\":\"Bag\",\"sub_cat_list\":[{\"sub_cat_name\":\"School bag\"}]}]}");
        OfflineServer.reply("send_inventory_assign_for_fragment.php", "{\"status\":true,\"message\":\"Assigned\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InventoryAssignFragment fragment = new InventoryAssignFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();

        Spinner category = fragment.getView().findViewById(R.id.spinner_inventory_assign_select_category);
        Spinner subCategory = fragment.getView().findViewById(R.id.spinner_inventory_assign_select_sub_category);
        // The spinners fill after the replies, so their counts are awaited; choosing Books fills
        // the sub category spinner with two entries, and index 1 picks Maths.
        OfflineServer.await(() -> category.getCount() == 2);
        category.setSelection(0);
        OfflineServer.await(() -> subCategory.getCount() == 2);
        subCategory.setSelection(1);
        OfflineServer.settle();

        fragment.getView().findViewById(R.id.qr_scan_btn).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        // The scan intent, read through Started.registered, must target the barcode library's
        // CaptureActivity.
        assertEquals(CaptureActivity.class.getName(), Started.registered(scan.intent).getComponent().getClassName());

        // SCAN_RESULT carries the scanned registration number that is sent as registration_no.
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "REG2024"));
        OfflineServer.await(() -> OfflineServer.sent("send_inventory_assign_for_fragment.php") != null);
        assertEquals("category=Books&sub_category=Maths&registration_no=REG2024", OfflineServer.sent("send_inventory_assign_for_fragment.php"));
        // After the assignment is sent, the fragment starts another scan for a result; the test
        // waits for it and keeps it to answer the second time.
        OfflineServer.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // another category, whose sub category stands where the last one was chosen
        subCategory.setSelection(0);
        OfflineServer.settle();
        // Choosing Bag refills the sub category list; its single entry, School bag, is sent
        // URL-encoded as School%20bag.
        category.setSelection(1);
        OfflineServer.settle();
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "REG2025"));
        // endsWith waits for the second request instead of reading the first one again.
        OfflineServer.await(() -> OfflineServer.sent("send_inventory_assign_for_fragment.php").endsWith("REG2025"));
        assertEquals("category=Bag&sub_category=School%20bag&registration_no=REG2025", OfflineServer.sent("send_inventory_assign_for_fragment.php"));
    }

    @Test
    public void aReplyAfterLeavingIsDropped() throws Exception {
        // A status false reply with an empty data list.
        OfflineServer.reply("get_inventory_category_list_for_fragment.php", "{\"status\":false,\"message\":\"No categories\",\"data\":[]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InventoryAssignFragment fragment = new InventoryAssignFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        OfflineServer.settle();
    }
}
