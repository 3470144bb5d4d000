/*
 * Covers purchase history, the profile screen and the course transfer flow against canned server
 * replies. Purchase history loads orders per tab and opens an order's detail. The profile loads
 * and saves the user, sends no request for a bad email, and passes a gallery photo to the cropper.
 * The transfer needs the home screen to have stored the user's courses first. It then goes from
 * the transfer screen to the user search, the course choice, the confirmation and the OTP screen,
 * and each screen is built from the intent that the step before it started.
 */
package com.elranex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elranex.android.CourseTransfer.CourseTransferActivity;
import com.elranex.android.CourseTransfer.OtpActivity;
import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.R;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.Started;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndPurchasesTest extends ServerTest {

    @Test
    public void purchaseHistoryPagesOrdersPerTab() throws Exception {
        reply("course/get_my_orders", "{\"status\":\"true\",\"data\":[{\"title\":\"Physics\",\"mrp\":\"499\",\"purchase_date\":\"12-01-2025\",\"delivery_status\":\"2\"}]}");
        PurchaseHistory purchases = Robolectric.buildActivity(PurchaseHistory.class).setup().get();
        // The page counter reads 2 once the first page has loaded, which signals that the reply
        // was applied.
        await(() -> purchases.page == 2);
        assertEquals("Physics", ((TextView) purchases.recyclerView.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());

        purchases.recyclerView.getChildAt(0).performClick();
        Intent detail = Started.next(purchases);
        assertEquals("com.elranex.android.purchasehistory.PurchaseHistoryDetail", detail.getComponent().getClassName());
        // The detail receives the whole order as a serializable extra, so a field such as
        // delivery_status arrives as sent.
        assertEquals("2", ((com.elranex.android.purchasehistory.model.Data) detail.getSerializableExtra("data")).getDelivery_status());

        purchases.findViewById(R.id.secondTabTV).performClick();
        // The second tab asks for type 3 and starts again from page 1; the first tab asks for type
        // 0.
        await(() -> AppServer.lastBody("data_model/course/get_my_orders").contains("\"type\":\"3\""));
        assertTrue(AppServer.lastBody("data_model/course/get_my_orders").contains("\"page\":\"1\""));
        purchases.findViewById(R.id.firstTabTV).performClick();
        await(() -> AppServer.lastBody("data_model/course/get_my_orders").contains("\"type\":\"0\""));
    }

    @Test
    public void profileShowsAndSavesTheUserAndCoursesTransferWithAnOtp() throws Exception {
        reply("users/get_my_profile", "{\"status\":\"true\",\"data\":{\"name\":\"Asha\",\"email\":\"asha@example.com\",\"mobile\":\"9000000042\",\"state\":\"Bihar\",\"city\":\"Patna\"}}");
        reply("users/update_profile", "{\"status\":\"true\",\"message\":\"Profile updated\"}");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await(() -> profile.userProfile != null);
        assertEquals("Asha", profile.nameInput.getText().toString());
        profile.emailInput.setText("not-an-email");
        profile.findViewById(R.id.profileSaveBtn).performClick();
        // A malformed email stops the save before any request, so no body is recorded.
        assertEquals(null, AppServer.lastBody("data_model/users/update_profile"));
        profile.emailInput.setText("asha@mail.example.com");
        profile.findViewById(R.id.profileSaveBtn).performClick();
        await(() -> AppServer.lastBody("data_model/users/update_profile") != null);
        assertTrue(AppServer.lastBody("data_model/users/update_profile").contains("asha@mail.example.com"));
        // a photo picked from the gallery goes to the cropper
        profile.findViewById(R.id.profileImageIV).performClick();
        // The image click opens a chooser dialog. Its gallery option starts a picker, whose result
        // is fed back below.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewGallery).performClick();
        Uri photo = Uri.parse("content://media/external/images/media/5");
        shadowOf(profile).receiveResult(Started.next(profile), Activity.RESULT_OK, new Intent().setData(photo));
        // Once the picker returns OK with a content URI, the profile starts the cropper with that
        // same URI.
        Intent crop = Started.next(profile);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, crop.getParcelableExtra("CROP_IMAGE_EXTRA_URI"));

        // the home screen stores the user's courses; the transfer offers the batch and paid ones
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":[{\"id\":\"7\",\"title\":\"Physics\",\"mrp\":\"500\"},"
                + "{\"id\":\"8\",\"title\":\"Maths\",\"mrp\":\"0\"},{\"id\":\"9\",\"title\":\"Batch A\",\"mrp\":\"900\",\"batch_id\":\"3\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Of the three courses only Batch A has a batch_id, so a count of 1 shows that home has
        // stored them.
        await(() -> home.batchCourseCount == 1);
        reply("users/search_user", "{\"status\":\"true\",\"data\":{\"id\":\"77\",\"name\":\"Ravi\"}}");
        reply("payment/transfer_course", "{\"status\":\"true\",\"message\":\"OTP sent\"}");
        profile.findViewById(R.id.courseTransferTV).performClick();
        Intent open = Started.next(profile);
        // The transfer screen is built from the intent that the profile started, so it gets
        // whatever extras the profile put there.
        CourseTransferActivity transfer = Robolectric.buildActivity(CourseTransferActivity.class, open).setup().get();
        transfer.mobileNumberInput.setText("9000000077");
        // The first press looks up the mobile number through search_user and, once the user is
        // found, shows transferDialog.
        transfer.actionButton.performClick();
        await(() -> transfer.transferDialog != null);
        ((AlertDialog) transfer.transferDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows are offered, Batch A and Physics; Maths, with mrp 0, is not.
        assertEquals(2, transfer.courseRecycler.getChildCount());
        ((CheckBox) transfer.courseRecycler.getChildAt(1)).setChecked(true);
        // With row 1 checked, the second press asks for confirmation. Accepting it sends
        // transfer_course and finishes the screen; the body check shows that row 1 is Physics, id
        // 7.
        transfer.actionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> transfer.isFinishing());
        assertTrue(AppServer.lastBody("data_model/payment/transfer_course").contains("\"course_id\":\"7\""));
        Intent otp = Started.next(transfer);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        // The OTP screen receives the recipient's mobile number.
        assertEquals("9000000077", otp.getStringExtra("mobile"));
        // the OTP goes back with the same transfer
        reply("payment/transfer_course", "{\"status\":\"true\",\"message\":\"Course transferred\"}");
        OtpActivity otpStep = Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
        otpStep.otpInput.setText("123456");
        // Verify sends transfer_course again, now carrying the otp, and then finishes.
        otpStep.findViewById(R.id.otpVerifyBtn).performClick();
        await(() -> otpStep.isFinishing());
        assertTrue(AppServer.lastBody("data_model/payment/transfer_course").contains("\"otp\":\"123456\""));
    }
}
