/*
 * Runs one set of purchase checks against two screens, PurchaseActivityCoinwithCoupon and
 * PurchaseActivityFinal. Each run gets the screen class plus the names of its public fields that
 * differ between the two. field reads any of these fields by reflection from the running activity.
 * Before each test, buyer sets the replies for addresses, coupons, the payment gateway, add-on
 * products and f_payment, then signs in the buyer. open starts the screen with a course detail and
 * a notes_type extra, then waits for the add-on products request. After each test, the progress
 * dialog is dismissed.
 */
package com.elranex.android.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Started;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * The coin-and-coupon and the final purchase screens: price breakdown, coupon, payment declined or
 * paid, free enrolment. The two screens name some of their views and fields apart.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PurchaseCoinAndFinalScreenTest extends LoginTestBase {

    /**
     * The name pattern {0} labels each run by its screen class. The column order must match the
     * constructor: screen, apply-coupon view, discount text, amount-to-pay text, remove-coupon
     * view, coupon id field, proceed button, payment-failed flag.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(
                new Object[]{PurchaseActivityCoinwithCoupon.class, "apply_coupon", "taxValue1Text", "amtToPay", "removeCouponIcon", "couponAppliedId", "procceedButton", "paymentFailed"},
                new Object[]{PurchaseActivityFinal.class, "applyCouponText", "couponCodeText", "amountToPayText", "removeCouponImage", "couponId", "proceedButton", "retryPayment"});
    }

    private final Class<? extends Activity> screen;
    private final String applyCoupon, discount, amountToPay, removeCoupon, couponId, proceed, failed;
    private Activity activity;

    public PurchaseCoinAndFinalScreenTest(Class<? extends Activity> screen, String applyCoupon, String discount, String amountToPay,
                                          String removeCoupon, String couponId, String proceed, String failed) {
        this.screen = screen;
        this.applyCoupon = applyCoupon;
        this.discount = discount;
        this.amountToPay = amountToPay;
        this.removeCoupon = removeCoupon;
        this.couponId = couponId;
        this.proceed = proceed;
        this.failed = failed;
    }

    /** The screen's field of that name. */
    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        try {
            // getField finds only public fields, inherited ones included. A missing or
            // inaccessible field fails the test as an AssertionError with the reflective cause.
            // The cast is unchecked, so a wrong type shows up as a ClassCastException where the
            // caller uses the value.
            return (T) screen.getField(name).get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String text(String name) {
        return ((TextView) field(name)).getText().toString();
    }

    @Before
    public void buyer() throws Exception {
        reply("users/get_my_addresses", "{\"status\":\"true\",\"data\":[]}");
        reply("coupon/get_coupon_over_course", "{\"status\":\"true\",\"data\":{\"coupon\":[]}}");
        reply("master_hit/get_pay_gateway", "{\"status\":\"true\",\"data\":{\"rzp\":{\"key\":\"rzp_test_1\"}}}");
        reply("pw/get_fbt_products", "{\"status\":\"true\",\"data\":{\"products\":[]}}");
        reply("payment/f_payment", "{\"status\":\"true\",\"message\":\"ok\",\"data\":{\"pre_transaction_id\":\"order_9\"}}");
        // Reuses the other suite's sign-in so both suites read the same stored buyer.
        PurchaseScreenTest.signInBuyer();
    }

    @After
    public void closeLoader() {
        // A loader left open by the screen would otherwise reach the next test.
        Helper.dismissProgressDialog();
    }

    /**
     * A priced option with mrp and course_sp 1000 and tax 180. The screens show it as a grand
     * total of 1000 + 180 = 1180.00.
     */
    private static final String PAID = "{\"id\":\"2\",\"mrp\":\"1000\",\"course_sp\":\"1000\",\"tax\":\"180\"}";

    private Activity open(String notesType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The course id 25 and title set here are checked later, in the name text and in request
        // bodies.
        intent.putExtra("single_study", new Gson().fromJson("{\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"999\",\"validity\":\"365 days\"}}}", CourseDetail.class));
        intent.putExtra("notes_type", notesType);
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Tests that read prices or click buttons wait for the add-on products request first.
        await(() -> AppServer.lastBody("data_model/pw/get_fbt_products") != null);
        return activity;
    }

    @Test
    public void priceBreakdownAndACouponAppliedRejectedAndRemoved() throws Exception {
        reply("payment/apply_coupon", "{\"status\":\"false\",\"message\":\"Coupon expired\"}");
        open(PAID);
        assertEquals("Physics Pro", text("courseNameText"));
        assertEquals("\u20b9 1000", text("priceText"));
        assertEquals("\u20b9 180", text("taxText"));
        // Price 1000 plus tax 180, printed with two decimals.
        assertEquals("\u20b9 1180.00", text("grandTotalText"));

        ((View) field(applyCoupon)).performClick();
        // The coupon dialog exists only after the apply-coupon click. The code field is kept so
        // the second attempt types into the same input.
        EditText code = ((Dialog) field("couponDialog")).findViewById(R.id.enterCouponCOde);
        code.setText("OLD10");
        ((Dialog) field("couponDialog")).findViewById(R.id.apply_coupon).performClick();
        // A false status makes the screen toast the server's message. The request body must carry
        // the typed code.
        await(() -> "Coupon expired".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppServer.lastBody("data_model/payment/apply_coupon").contains("\"coupon_code\":\"OLD10\""));

        // The accepted reply carries its own totals: mrp 900 plus tax 162 gives final_mrp 1062,
        // with discount 100. coupon_type 2 with value 10 is shown as 10% Off.
        reply("payment/apply_coupon", "{\"status\":\"true\",\"data\":{\"id\":\"25\",\"title\":\"Physics Pro\","
                + "\"mrp\":\"900\",\"tax\":\"162\",\"discount\":\"100\",\"final_mrp\":\"1062\",\"validity\":\"365 days\","
                + "\"coupon\":{\"id\":\"3\",\"coupon_title\":\"SAVE10\",\"coupon_type\":\"2\",\"coupon_value\":\"10\"}}}");
        code.setText("SAVE10");
        ((Dialog) field("couponDialog")).findViewById(R.id.apply_coupon).performClick();
        await(() -> ((View) field("withCouponLayout")).getVisibility() == View.VISIBLE);
        assertEquals("Coupon Applied (10% Off)", text("couponAppliedText"));
        // The discount prints as a float, hence 100.0, while the amount to pay uses two decimals.
        assertEquals("- \u20b9 100.0", text(discount));
        assertEquals("\u20b9 1062.00", text(amountToPay));

        ((View) field(removeCoupon)).performClick();
        // Removing the coupon resets the id field to the string 0 and restores the total from
        // before the coupon, 1180.00.
        assertEquals("0", field(couponId));
        assertEquals(View.GONE, ((View) field("withCouponLayout")).getVisibility());
        assertEquals("\u20b9 1180.00", text(amountToPay));
    }

    @Test
    public void declinedPaymentIsReportedAndUnlocksNothing() {
        open(PAID);
        // Cleared so the count below sees only the f_payment calls made by this click.
        AppServer.requests.clear();
        ((View) field(proceed)).performClick();
        // Two f_payment calls are expected: the order request, then the failure report. The wait
        // also needs the failed flag back at false.
        await(() -> AppServer.requests.stream().filter(r -> r.contains("f_payment")).count() >= 2 && !(Boolean) field(failed));
        String failure = AppServer.lastBody("data_model/payment/f_payment");
        // The failure report carries transaction_status 2 and the pre_transaction_id from the
        // first reply.
        assertTrue(failure, failure.contains("\"transaction_status\":\"2\"") && failure.contains("\"pre_transaction_id\":\"order_9\""));
        // No started activity and no dialog with a my-course button means the declined payment
        // unlocked nothing.
        assertEquals(null, Started.next(activity));
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(null, dialog.findViewById(R.id.btn_my_course));
        }
    }

    @Test
    public void paymentTheGatewayReportsPaidIsConfirmed() {
        open(PAID);
        // Checkout.answer is static. This answer makes checkout call the screen's onPaymentSuccess
        // with pay_1. The finally block clears it so other tests get no paid answer.
        Checkout.answer = (checkoutActivity, options) -> ((PaymentResultListener) checkoutActivity).onPaymentSuccess("pay_1");
        try {
            // the success dialog ignores a second call within a second of the clock's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ((View) field(proceed)).performClick();
            await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btn_my_course) != null));
        } finally {
            Checkout.answer = null;
        }
        // The confirming f_payment body carries the gateway's payment id as post_transaction_id.
        assertTrue(AppServer.lastBody("data_model/payment/f_payment").contains("\"post_transaction_id\":\"pay_1\""));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.btn_my_course) != null));
    }

    @Test
    public void freeCourseIsEnrolledAndOpened() throws Exception {
        reply("payment/free_transaction", "{\"status\":\"true\",\"message\":\"Added to your library\"}");
        // An option with zero mrp, course_sp and tax turns the proceed button into free enrolment,
        // labelled Open in My Library.
        open("{\"id\":\"2\",\"mrp\":\"0\",\"course_sp\":\"0\",\"tax\":\"0\"}");
        assertEquals("Open in My Library", text(proceed));
        ((View) field(proceed)).performClick();
        // The await covers the free_transaction round trip before the course screen is started
        // with course_id_main 25.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent course = Started.next(activity);
        assertEquals("com.elranex.android.courses.Activity.CourseActivity", course.getComponent().getClassName());
        assertEquals("25", course.getStringExtra("course_id_main"));
        assertTrue(AppServer.lastBody("data_model/payment/free_transaction").contains("\"course_id\":\"25\""));
    }
}
