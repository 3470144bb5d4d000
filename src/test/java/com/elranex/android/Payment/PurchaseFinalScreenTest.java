package com.elranex.android.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** The final purchase screen: price breakdown, coupon, payment declined or paid, free enrolment. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFinalScreenTest extends LoginTestBase {

    @Before
    public void buyer() throws Exception {
        reply("users/get_my_addresses", "{\"status\":\"true\",\"data\":[]}");
        reply("coupon/get_coupon_over_course", "{\"status\":\"true\",\"data\":{\"coupon\":[]}}");
        reply("master_hit/get_pay_gateway", "{\"status\":\"true\",\"data\":{\"rzp\":{\"key\":\"rzp_test_1\"}}}");
        reply("pw/get_fbt_products", "{\"status\":\"true\",\"data\":{\"products\":[]}}");
        reply("payment/f_payment", "{\"status\":\"true\",\"message\":\"ok\",\"data\":{\"pre_transaction_id\":\"order_9\"}}");
        Data user = new Data();
        user.setId("42");
        user.setName("Asha");
        user.setMobile("9000000000");
        PrefsManager.getInstance().saveUser(user);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void closeLoader() {
        Helper.dismissProgressDialog();
    }

    private static final String PAID = "{\"id\":\"2\",\"mrp\":\"1000\",\"course_sp\":\"1000\",\"tax\":\"180\"}";

    private PurchaseActivityFinal open(String notesType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivityFinal.class);
        intent.putExtra("single_study", new Gson().fromJson("{\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"999\",\"validity\":\"365 days\"}}}", CourseDetail.class));
        intent.putExtra("notes_type", notesType);
        PurchaseActivityFinal activity = Robolectric.buildActivity(PurchaseActivityFinal.class, intent).setup().get();
        await(() -> AppServer.lastBody("data_model/pw/get_fbt_products") != null);
        return activity;
    }

    @Test
    public void priceBreakdownAndACouponAppliedRejectedAndRemoved() throws Exception {
        reply("payment/apply_coupon", "{\"status\":\"false\",\"message\":\"Coupon expired\"}");
        PurchaseActivityFinal activity = open(PAID);
        assertEquals("Physics Pro", activity.courseNameText.getText().toString());
        assertEquals("\u20b9 1000", activity.priceText.getText().toString());
        assertEquals("\u20b9 180", activity.taxText.getText().toString());
        assertEquals("\u20b9 1180.00", activity.grandTotalText.getText().toString());

        activity.applyCouponText.performClick();
        EditText code = activity.couponDialog.findViewById(R.id.enterCouponCOde);
        code.setText("OLD10");
        activity.couponDialog.findViewById(R.id.apply_coupon).performClick();
        await(() -> "Coupon expired".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppServer.lastBody("data_model/payment/apply_coupon").contains("\"coupon_code\":\"OLD10\""));

        reply("payment/apply_coupon", "{\"status\":\"true\",\"data\":{\"id\":\"25\",\"title\":\"Physics Pro\","
                + "\"mrp\":\"900\",\"tax\":\"162\",\"discount\":\"100\",\"final_mrp\":\"1062\",\"validity\":\"365 days\","
                + "\"coupon\":{\"id\":\"3\",\"coupon_title\":\"SAVE10\",\"coupon_type\":\"2\",\"coupon_value\":\"10\"}}}");
        code.setText("SAVE10");
        activity.couponDialog.findViewById(R.id.apply_coupon).performClick();
        await(() -> activity.withCouponLayout.getVisibility() == View.VISIBLE);
        assertEquals("Coupon Applied (10% Off)", activity.couponAppliedText.getText().toString());
        assertEquals("- \u20b9 100.0", activity.couponCodeText.getText().toString());
        assertEquals("\u20b9 1062.00", activity.amountToPayText.getText().toString());

        activity.removeCouponImage.performClick();
        assertEquals("0", activity.couponId);
        assertEquals(View.GONE, activity.withCouponLayout.getVisibility());
        assertEquals("\u20b9 1180.00", activity.amountToPayText.getText().toString());
    }

    @Test
    public void declinedPaymentIsReportedAndUnlocksNothing() {
        PurchaseActivityFinal activity = open(PAID);
        AppServer.requests.clear();
        activity.proceedButton.performClick();
        await(() -> AppServer.requests.stream().filter(r -> r.contains("f_payment")).count() >= 2 && !activity.retryPayment);
        String failure = AppServer.lastBody("data_model/payment/f_payment");
        assertTrue(failure, failure.contains("\"transaction_status\":\"2\"") && failure.contains("\"pre_transaction_id\":\"order_9\""));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(null, dialog.findViewById(R.id.btn_my_course));
        }
    }

    @Test
    public void paymentTheGatewayReportsPaidIsConfirmed() {
        PurchaseActivityFinal activity = open(PAID);
        Checkout.answer = (checkoutActivity, options) -> ((PaymentResultListener) checkoutActivity).onPaymentSuccess("pay_1");
        try {
            // the success dialog ignores a second call within a second of the clock's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            activity.proceedButton.performClick();
            await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btn_my_course) != null));
        } finally {
            Checkout.answer = null;
        }
        assertTrue(AppServer.lastBody("data_model/payment/f_payment").contains("\"post_transaction_id\":\"pay_1\""));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btn_my_course) != null));
    }

    @Test
    public void freeCourseIsEnrolledAndOpened() throws Exception {
        reply("payment/free_transaction", "{\"status\":\"true\",\"message\":\"Added to your library\"}");
        PurchaseActivityFinal activity = open("{\"id\":\"2\",\"mrp\":\"0\",\"course_sp\":\"0\",\"tax\":\"0\"}");
        assertEquals("Open in My Library", activity.proceedButton.getText().toString());
        activity.proceedButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.elranex.android.courses.Activity.CourseActivity", course.getComponent().getClassName());
        assertEquals("25", course.getStringExtra("course_id_main"));
        assertTrue(AppServer.lastBody("data_model/payment/free_transaction").contains("\"course_id\":\"25\""));
    }
}
