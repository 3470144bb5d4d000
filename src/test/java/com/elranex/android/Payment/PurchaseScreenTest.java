/*
 * Drives the purchase screen of an unbought course along the path a user takes. The course screen
 * loads a detail whose notes_type array holds the option under test plus a second priced option.
 * Buy Now then starts PurchaseActivity, and the test builds that screen from the started intent.
 * Replies are JSON files written under data_model paths before the screen opens, so a test that
 * needs other answers writes them first. The Before step writes the common replies and signs in a
 * buyer. Assertions read the screen's public fields, the toasts and dialogs shown, and the request
 * bodies AppServer records.
 */
package com.elranex.android.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.Started;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/**
 * The purchase screen of a locked course: price breakdown, add-ons, coupon, points, shipping
 * addresses, buyer details, free enrolment, enquiry, and payment (declined; paid only when the test
 * hands the gateway stand-in a paid answer).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest extends LoginTestBase {
    @Before
    public void writeRepliesAndSignIn() throws Exception {
        // lastBody is later asked for each of these paths without the .json suffix.
        write("data_model/users/get_my_addresses.json", "{\"status\":\"true\",\"data\":[]}");
        write("data_model/coupon/get_coupon_over_course.json", "{\"status\":\"true\",\"data\":{\"coupon\":[]}}");
        write("data_model/master_hit/get_pay_gateway.json", "{\"status\":\"true\",\"data\":{\"rzp\":{\"key\":\"rzp_test_1\"}}}");
        write("data_model/pw/get_fbt_products.json", "{\"status\":\"true\",\"data\":{\"products\":[]}}");
        write("data_model/payment/f_payment.json", "{\"status\":\"true\",\"message\":\"ok\",\"data\":{\"pre_transaction_id\":\"order_9\"}}");
        signInBuyer();
    }

    /** The signed-in buyer the purchase screens read. */
    static void signInBuyer() {
        Data user = new Data();
        user.setId("42");
        user.setName("Asha");
        user.setMobile("9000000000");
        PrefsManager.getInstance().saveUser(user);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void dismissProgress() {
        Helper.dismissProgressDialog();
    }

    private PurchaseActivity open() throws Exception {
        // The default option costs 1000 with tax 180, so its grand total is 1180.00.
        return open("{\"id\":\"2\",\"mrp\":\"1000\",\"course_sp\":\"1000\",\"tax\":\"180\"}");
    }

    /** The course screen of a course not bought yet; its Buy Now opens the purchase screen. */
    private PurchaseActivity open(String notesType) throws Exception {
        // notesType comes first in the notes_type array, ahead of a fixed option priced 1500 with
        // tax 270. The figures asserted below match the first option.
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"999\",\"validity\":\"365 days\",\"isPurchased\":\"0\","
                + "\"notes_type\":[" + notesType + ",{\"id\":\"1\",\"mrp\":\"1500\",\"course_sp\":\"1500\",\"tax\":\"270\"}]},\"tiles\":[]}}");
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        course.putExtra("frag_type", "single_study");
        course.putExtra("course_id_main", "25");
        CourseActivity courseActivity = Robolectric.buildActivity(CourseActivity.class, course).setup().get();
        SingleStudy study = (SingleStudy) courseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Buy Now is clicked only after the fragment's courseDetail is set from the detail reply.
        await(() -> study.courseDetail != null);
        study.buyNowText.performClick();
        // Buy Now starts the purchase screen as an intent, so the test takes that intent and
        // checks its target before building the activity from it.
        Intent intent = Started.next(courseActivity);
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // Both a filled grand total and the add-on products request are awaited, since tests check
        // prices and add-ons alike.
        await(() -> activity.grandTotalText.getText().length() > 0 && AppServer.lastBody("data_model/pw/get_fbt_products") != null);
        return activity;
    }

    @Test
    public void priceBreakdownForTheCourse() throws Exception {
        // The key is static, so it is emptied first. The wait then proves this screen read
        // rzp_test_1 from the gateway reply rather than keeping a value from another test.
        PurchaseActivity.razorpayKey = "";
        PurchaseActivity activity = open();
        await(() -> !PurchaseActivity.razorpayKey.isEmpty());
        assertEquals("Physics Pro", activity.courseNameText.getText().toString());
        assertEquals("₹ 1000", activity.priceText.getText().toString());
        assertEquals("₹ 180", activity.taxValueText.getText().toString());
        assertEquals("₹ 1180.00", activity.grandTotalText.getText().toString());
        assertEquals("Proceed", activity.proceedButton.getText().toString());
        assertEquals("rzp_test_1", PurchaseActivity.razorpayKey);
        assertTrue(AppServer.lastBody("data_model/coupon/get_coupon_over_course").contains("\"course_id\":\"25\""));
    }

    @Test
    public void addOnProductsFollowTheTotal() throws Exception {
        // Two add-ons with sale prices 200 and 100. The totals below add price_sp, not price.
        write("data_model/pw/get_fbt_products.json", "{\"status\":\"true\",\"data\":{\"products\":["
                + "{\"id\":\"5\",\"title\":\"Book A\",\"product_type\":\"0\",\"price\":\"300\",\"price_sp\":\"200\"},"
                + "{\"id\":\"6\",\"title\":\"Book B\",\"product_type\":\"0\",\"price\":\"150\",\"price_sp\":\"100\"}]}}");
        PurchaseActivity activity = open();
        await(() -> activity.fbtRecyclerWithoutCoupon.getChildCount() == 2);
        // Checking the second add-on gives 1180 + 100 = 1280.00.
        activity.fbtRecyclerWithoutCoupon.getChildAt(1).findViewById(R.id.productcheck).performClick();
        assertEquals("₹ 1280.00", activity.amountToPay.getText().toString());
        // Add-all takes both add-ons, 1180 + 200 + 100 = 1480.00, and its label turns to Delete
        // all.
        activity.addLayoutWithoutCoupon.performClick();
        assertEquals("₹ 1480.00", activity.amountToPay.getText().toString());
        assertTrue(activity.addAllTextWithoutCoupon.getText().toString().startsWith("Delete all"));
        // A second tap removes both add-ons, back to 1180.00.
        activity.addLayoutWithoutCoupon.performClick();
        assertEquals("₹ 1180.00", activity.amountToPay.getText().toString());
    }

    @Test
    public void couponIsAppliedAndRemovedAndAnInvalidOneShowsTheServersMessage() throws Exception {
        // A false status makes the screen toast the server's message after the OLD10 attempt.
        write("data_model/payment/apply_coupon.json", "{\"status\":\"false\",\"message\":\"Coupon expired\"}");
        PurchaseActivity activity = open();
        activity.applyCouponText.performClick();
        ((android.widget.EditText) activity.pendingDialog.findViewById(R.id.enterCouponCOde)).setText("OLD10");
        activity.pendingDialog.findViewById(R.id.apply_coupon).performClick();
        await(() -> "Coupon expired".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppServer.lastBody("data_model/payment/apply_coupon").contains("\"coupon_code\":\"OLD10\""));

        // The accepted reply has mrp 900 plus tax 162 = final_mrp 1062, and coupon_type 2 with
        // value 10 is shown as 10% Off.
        write("data_model/payment/apply_coupon.json", "{\"status\":\"true\",\"data\":{\"id\":\"25\",\"title\":\"Physics Pro\","
                + "\"mrp\":\"900\",\"tax\":\"162\",\"discount\":\"100\",\"final_mrp\":\"1062\",\"validity\":\"365 days\","
                + "\"coupon\":{\"id\":\"3\",\"coupon_title\":\"SAVE10\",\"coupon_type\":\"2\",\"coupon_value\":\"10\"}}}");
        ((android.widget.EditText) activity.pendingDialog.findViewById(R.id.enterCouponCOde)).setText("SAVE10");
        activity.pendingDialog.findViewById(R.id.apply_coupon).performClick();
        await(() -> activity.withCouponLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Coupon Applied (10% Off)", activity.couponAppliedText.getText().toString());
        // Once a coupon is applied, the apply text reads REMOVE, and clicking it again removes the
        // coupon.
        assertEquals("REMOVE", activity.applyCouponText.getText().toString());

        activity.applyCouponText.performClick();
        // Removal resets appliedCouponId to the string 0 and restores the grand total of 1180.00.
        assertEquals("0", activity.appliedCouponId);
        assertEquals(android.view.View.GONE, activity.withCouponLayout.getVisibility());
        assertEquals("₹ 1180.00", activity.grandTotalText.getText().toString());
    }

    @Test
    public void pointsAreRedeemedInsideTheTaxInclusivePrice() throws Exception {
        // 250 points earned, with redeem_percentage 10, max_points 100 and one rupee per point.
        // Ten percent of the 1000 price and max_points both come to 100, so 100 points are
        // offered.
        write("data_model/coupon/get_coupon_over_course.json", "{\"status\":\"true\",\"data\":{\"coupon\":[],"
                + "\"total_earned_point\":\"250\",\"reward_management\":{\"redeem_percentage\":\"10\",\"min_price\":\"500\","
                + "\"max_points\":\"100\",\"coin_rupee_relation\":\"1,1\",\"refer_status\":\"1\"}}}");
        PurchaseActivity activity = open();
        assertEquals("100 Points", activity.coinsValueText.getText().toString());
        activity.coinsCheckBox.performClick();
        assertEquals("- ₹ 100", activity.coinsRedeemText.getText().toString());
        assertEquals("₹ 915.25", activity.priceText.getText().toString());
        assertEquals("₹ 164.75", activity.taxValueText.getText().toString());
        // The 100 is taken off the tax-inclusive 1180, giving 1080. That is split back at the same
        // 18 percent rate: 1080 / 1.18 = 915.25 price and 1080 - 915.25 = 164.75 tax.
        assertEquals("₹ 1080.00", activity.grandTotalText.getText().toString());
        activity.coinsText.performClick();
        assertTrue(activity.cartDialog.isShowing());
    }

    @Test
    public void freeCourseIsEnrolledAndOpened() throws Exception {
        write("data_model/payment/free_transaction.json", "{\"status\":\"true\",\"message\":\"Added to your library\"}");
        // Zero mrp, course_sp and tax make proceed enrol for free. The started course screen must
        // get course id 25, and free_transaction must carry it.
        PurchaseActivity activity = open("{\"id\":\"2\",\"mrp\":\"0\",\"course_sp\":\"0\",\"tax\":\"0\"}");
        assertEquals("Open in My Library", activity.proceedButton.getText().toString());
        activity.proceedButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent course = Started.next(activity);
        assertEquals("com.elranex.android.courses.Activity.CourseActivity", course.getComponent().getClassName());
        assertEquals("25", course.getStringExtra("course_id_main"));
        assertTrue(AppServer.lastBody("data_model/payment/free_transaction").contains("\"course_id\":\"25\""));
    }

    @Test
    public void enquiryIsSentAndClosesTheScreen() throws Exception {
        write("data_model/course/course_leads.json", "{\"status\":\"true\",\"message\":\"We will call you back\"}");
        // hide_buy_now 1 turns proceed into an enquiry. It posts course_leads with the course id,
        // and the confirmation's positive button finishes the screen.
        PrefsManager.getInstance().saveString("hide_buy_now", "1");
        PurchaseActivity activity = open();
        assertEquals("Enquire now", activity.proceedButton.getText().toString());
        activity.proceedButton.performClick();
        // The confirmation is an androidx AlertDialog, not the framework one, so the wait checks
        // that type before the cast.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so isFinishing reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(AppServer.lastBody("data_model/course/course_leads").contains("\"course_id\":\"25\""));
    }

    @Test
    public void shippingAddressIsAddedWithStateAndCityThenDeleted() throws Exception {
        write("data_model/pw/get_fbt_products.json", "{\"status\":\"true\",\"data\":{\"products\":["
                + "{\"id\":\"5\",\"title\":\"Book A\",\"product_type\":\"0\",\"price\":\"300\",\"price_sp\":\"200\"}]}}");
        write("data_model/master_hit/get_states.json", "{\"status\":true,\"data\":[{\"id\":\"8\",\"name\":\"Rajasthan\"}]}");
        write("data_model/master_hit/get_cities.json", "{\"status\":true,\"data\":[{\"id\":\"81\",\"name\":\"Jaipur\"},{\"id\":\"82\",\"name\":\"Kota\"}]}");
        write("data_model/users/add_update_address.json", "{\"status\":\"true\",\"message\":\"Saved\",\"data\":{\"id\":\"70\",\"address\":"
                + "{\"name\":\"Asha\",\"phone\":\"9000000000\",\"houseNo\":\"12\",\"roadName\":\"MI Road\",\"landMark\":\"Fort\","
                + "\"district\":\"Kota\",\"pincode\":\"324001\",\"state\":\"rajasthan\",\"city\":\"Kota\",\"country\":\"INDIA\"}}}");
        write("data_model/users/delete_my_address.json", "{\"status\":true,\"message\":\"Deleted\"}");
        PurchaseActivity activity = open();
        await(() -> activity.fbtRecyclerWithoutCoupon.getChildCount() == 1);
        activity.fbtRecyclerWithoutCoupon.getChildAt(0).findViewById(R.id.productcheck).performClick();
        assertEquals("+Add New Address", activity.addNewAddressText.getText().toString());
        activity.addNewAddressText.performClick();
        // statesList is set once the get_states reply is read. The state picker is opened only
        // after that.
        await(() -> activity.statesList != null);
        activity.stateText.performClick();
        pick("Rajasthan");
        // Picking a state loads its cities. The city text then shows the first city, Jaipur, until
        // Kota is picked.
        await(() -> "Jaipur".contentEquals(activity.cityText.getText()));
        activity.cityText.performClick();
        pick("Kota");
        // fields and ids pair by index, so both arrays must keep the same order and length.
        String[] fields = {"Asha", "9000000000", "12", "MI Road", "Fort", "324001", "Kota"};
        int[] ids = {R.id.nameTV, R.id.mobileTv, R.id.houseNo, R.id.roadName, R.id.landMark, R.id.pinCode, R.id.district};
        for (int i = 0; i < ids.length; i++) {
            ((android.widget.EditText) activity.addressDialog.findViewById(ids[i])).setText(fields[i]);
        }
        activity.addressDialog.findViewById(R.id.saveAddressBtn).performClick();
        // Saving posts add_update_address. After the reply, the address list dialog shows with the
        // one saved address.
        await(() -> activity.addressListDialog != null && activity.addressListDialog.isShowing());
        String saved = AppServer.lastBody("data_model/users/add_update_address");
        // contains is case-sensitive, so the request must carry the state in lower case.
        assertTrue(saved, saved.contains("rajasthan") && saved.contains("Kota") && saved.contains("324001"));
        androidx.recyclerview.widget.RecyclerView rows = activity.addressListDialog.findViewById(R.id.addressRv);
        assertEquals(1, rows.getChildCount());

        rows.getChildAt(0).findViewById(R.id.deleteBtn).performClick();
        // Delete asks for confirmation in a further dialog. Its submit sends delete_my_address
        // with id 70 from the save reply, after which the list empties and the add link returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        await(() -> activity.addresses.isEmpty());
        assertEquals("+Add New Address", activity.addNewAddressText.getText().toString());
        assertTrue(AppServer.lastBody("data_model/users/delete_my_address").contains("\"id\":\"70\""));
    }

    @Test
    public void buyerWithoutANameGivesDetailsWithFilteredStateAndCityFirst() throws Exception {
        write("data_model/master_hit/get_states.json", "{\"status\":true,\"data\":[{\"id\":\"8\",\"name\":\"Rajasthan\"},{\"id\":\"9\",\"name\":\"Kerala\"}]}");
        write("data_model/master_hit/get_cities.json", "{\"status\":true,\"data\":[{\"id\":\"81\",\"name\":\"Jaipur\"},{\"id\":\"82\",\"name\":\"Kota\"}]}");
        Data user = PrefsManager.getInstance().getUser();
        user.setName("");
        // A blank stored name makes proceed open a details dialog before any payment request.
        PrefsManager.getInstance().saveUser(user);
        PurchaseActivity activity = open();
        activity.proceedButton.performClick();
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) details.findViewById(R.id.nameTV)).setText("Ravi");
        details.findViewById(R.id.stateTv).performClick();
        // One suggestion list inside the dialog serves both the state pick and the city pick.
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.suggestionRv);
        await(() -> list.getChildCount() == 2);
        ((android.widget.EditText) details.findViewById(R.id.searchEt)).setText("raj");
        assertEquals(1, list.getChildCount());
        details.findViewById(R.id.searchClear).performClick();
        assertEquals(2, list.getChildCount());
        ((android.widget.EditText) details.findViewById(R.id.searchEt)).setText("raj");
        list.getChildAt(0).performClick();
        details.findViewById(R.id.cityTv).performClick();
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        // Cleared so the earliest f_payment entry below is the one sent by submit.
        AppServer.requests.clear();
        details.findViewById(R.id.submitBtn).performClick();
        await(() -> AppServer.lastBody("data_model/payment/f_payment") != null);
        // Each recorded request starts with its path and a space, so the prefix picks f_payment.
        // findFirst takes the order request, which must carry the entered name, state and city.
        String payment = AppServer.requests.stream().filter(r -> r.startsWith("data_model/payment/f_payment ")).findFirst().get();
        assertTrue(payment, payment.contains("Ravi") && payment.contains("Rajasthan") && payment.contains("Kota"));
    }

    private void pick(String name) {
        // Fires the popup's own listener for every item whose title matches. A name with no match
        // changes nothing and raises no error.
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (name.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
    }

    @Test
    public void declinedPaymentIsReportedAndUnlocksNothing() throws Exception {
        PurchaseActivity activity = open();
        AppServer.requests.clear();
        activity.proceedButton.performClick();
        // Two f_payment calls, the order request and the failure report, with paymentFailed back
        // at false.
        await(() -> AppServer.requests.stream().filter(r -> r.contains("f_payment")).count() >= 2 && !activity.paymentFailed);
        String failure = AppServer.lastBody("data_model/payment/f_payment");
        assertTrue(failure, failure.contains("\"transaction_status\":\"2\""));
        assertTrue(failure, failure.contains("\"pre_transaction_id\":\"order_9\""));
        assertFalse(activity.paymentFailed);
        assertEquals(null, Started.next(activity));
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(null, dialog.findViewById(R.id.btn_my_course));
        }
    }

    @Test
    public void paymentTheGatewayReportsPaidIsConfirmed() throws Exception {
        PurchaseActivity activity = open();
        // Static answer that makes checkout report success with pay_1. The finally block clears it
        // so later tests see no paid answer.
        Checkout.answer = (checkoutActivity, options) -> ((PaymentResultListener) checkoutActivity).onPaymentSuccess("pay_1");
        try {
            // Two seconds of main-looper time pass before the click, so the success dialog's
            // early-call guard lets it show.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            activity.proceedButton.performClick();
            await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btn_my_course) != null));
        } finally {
            Checkout.answer = null;
        }
        // The confirming f_payment body carries the gateway's payment id as post_transaction_id.
        assertTrue(AppServer.lastBody("data_model/payment/f_payment").contains("\"post_transaction_id\":\"pay_1\""));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btn_my_course) != null));
    }
}
