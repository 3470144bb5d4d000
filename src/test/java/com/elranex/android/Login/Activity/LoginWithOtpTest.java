/*
 * Runs the OTP login flow under Robolectric against the local server that LoginTestBase starts.
 * Each test writes the JSON replies it needs and acts on LoginWithOtp or SignInActivity views. It
 * then checks the request bodies the server recorded, the screens that were started, and the
 * session left in PrefsManager, MakeMyExam and UtkashRoom. openLogin runs before every test and
 * leaves an open login screen whose startup fetch has already landed. Tests that need a different
 * search_user or login_with_otp reply overwrite the file before they tap anything.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class LoginWithOtpTest extends LoginTestBase {
    /**
     * A bare JSON fragment that is spliced into a data object. The assertions later expect jwt J7,
     * userId "7" and a stored api row for user 7 under the code ut_009, which comes from
     * change_detector.master.
     */
    private static final String USER = "\"id\":\"7\",\"name\":\"Asha\",\"mobile\":\"9876543210\",\"jwt\":\"J7\","
            + "\"preferences\":[{\"id\":\"1\"}],\"change_detector\":{\"master\":{\"ut_009\":\"3\"}}";
    /**
     * Kept so that oneTapSignInRegistersTheNumberItHandsBack can deliver a new intent to this same
     * activity instance.
     */
    private ActivityController<LoginWithOtp> controller;
    private LoginWithOtp login;

    @Before
    public void openLogin() throws Exception {
        // The screen stores is_otp_login from this reply in the preferences, and openLogin waits
        // for that value.
        reply("version/get_version", "{\"status\":\"true\",\"data\":{\"version\":\"1\",\"min_version\":\"1\",\"force_update\":\"0\","
                + "\"break_from\":\"0\",\"break_to\":\"0\",\"is_otp_login\":\"1\",\"reward_management\":{\"refer_status\":\"1\"}}}");
        // With this reply, the tests expect referalLayout to become visible once a ten-digit
        // number is typed.
        reply("users/search_user", "{\"status\":\"false\",\"data\":{\"reward_management\":{\"refer_status\":\"1\",\"on_refer_points\":\"50\"}}}");
        // The refer_code extra AB12CD34 is what the first test expects to see in referalEditText
        // and later in the login_with_otp request body.
        controller = Robolectric.buildActivity(LoginWithOtp.class,
                new Intent().setClassName("com.elranex.android", LoginWithOtp.class.getName()).putExtra("refer_code", "AB12CD34")).setup();
        login = controller.get();
        // await gives up after ten seconds without failing. If the version reply is never applied,
        // the failure shows up at a later assertion instead of here.
        await(() -> PrefsManager.getInstance().getString("is_otp_login").equals("1"));
    }

    @Test
    public void otpLoginSignsInAndOpensHome() throws Exception {
        // The send request and the verify request both go to login_with_otp, so this one reply
        // serves both. The refer_code check runs before the verify tap and the otp check runs
        // after it, so each one reads the body of the matching request.
        reply("users/login_with_otp", "{\"status\":\"true\",\"message\":\"OTP sent\",\"time\":100,\"data\":{\"is_new\":\"0\"," + USER + "}}");
        login.emailEditText.setText("9876543210");
        // The referral text from the extra is awaited only after a number has been entered.
        await(() -> login.referalEditText.getText().toString().equals("AB12CD34"));
        assertEquals(View.VISIBLE, login.referalLayout.getVisibility());
        login.findViewById(R.id.next).performClick();
        // awaitStarted drains every started intent and keeps the one for SignInActivity. The OTP
        // screen is opened with screen set to 9, and aWrongOtpShowsTheServersMessage builds it
        // directly with that same value.
        Intent otpScreen = awaitStarted(login, SignInActivity.class.getName());
        assertEquals(9, otpScreen.getIntExtra("screen", 0));
        assertTrue(AppServer.lastBody("data_model/users/login_with_otp").contains("\"refer_code\":\"AB12CD34\""));

        // The activity is built from the captured intent so that it receives the same extras the
        // login screen sent.
        SignInActivity otp = Robolectric.buildActivity(SignInActivity.class, otpScreen).setup().get();
        // Box i gets digit i+1, so the six boxes read 1 to 6 and the verify request must carry
        // "123456".
        for (int i = 0; i < 6; i++) {
            ((EditText) otp.findViewById(box(i))).setText(String.valueOf(i + 1));
        }
        otp.findViewById(R.id.verifyOtp).performClick();
        assertEquals("com.elranex.android.home.Activity.HomeActivity", awaitStarted(otp, "com.elranex.android.home.Activity.HomeActivity").getComponent().getClassName());
        assertTrue(AppServer.lastBody("data_model/users/login_with_otp").contains("\"otp\":\"123456\""));
        assertEquals("J7", PrefsManager.getInstance().getString("jwt"));
        assertEquals("7", MakeMyExam.userId);
        // The row exists only if the api codes from change_detector were stored for user 7 after
        // sign-in.
        assertTrue(UtkashRoom.getInstance(login).apiTableDao().exists("7", "ut_009"));
    }

    /**
     * Maps indexes 0 to 5 to the six box ids. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int box(int i) {
        return new int[]{R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4, R.id.otpBox5, R.id.otpBox6}[i];
    }

    @Test
    public void aWrongOtpShowsTheServersMessage() throws Exception {
        reply("users/login_with_otp", "{\"status\":\"false\",\"message\":\"Invalid OTP\"}");
        Data user = new Data();
        user.setMobile("9876543210");
        PrefsManager.getInstance().saveUser(user);
        // The saved user carries only a mobile number, and the OTP screen is opened directly with
        // screen 9, skipping the login screen.
        Intent intent = new Intent().setClassName("com.elranex.android", SignInActivity.class.getName()).putExtra("screen", 9);
        SignInActivity otp = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        ((EditText) otp.findViewById(R.id.otpBox1)).setText("9");
        otp.findViewById(R.id.verifyOtp).performClick();
        // The assertion is repeated after the wait because await does not fail when it times out.
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fewerThanTenDigitsAreRefused() {
        login.emailEditText.setText("98765");
        login.findViewById(R.id.next).performClick();
        // The check runs right after the click with no wait, so the refusal of a five-digit number
        // happens synchronously. The null body shows that no login_with_otp request was sent.
        assertEquals("Invalid value", login.emailEditText.getError().toString());
        assertNull(AppServer.lastBody("data_model/users/login_with_otp"));
    }

    @Test
    public void aReferralCodeOfTheWrongLengthIsRefused() {
        login.emailEditText.setText("9876543210");
        // The test waits until the referral field is shown before typing into it. "AB12" has four
        // characters, below the 8 to 9 the toast demands.
        await(() -> login.referalLayout.getVisibility() == View.VISIBLE);
        login.referalEditText.setText("AB12");
        login.findViewById(R.id.next).performClick();
        assertEquals("Referral Code length must be 8-9 digit", ShadowToast.getTextOfLatestToast());
        assertNull(AppServer.lastBody("data_model/users/login_with_otp"));
    }

    @Test
    public void oneTapSignInRegistersTheNumberItHandsBack() throws Exception {
        // The one-tap path needs three replies: search_user with status true, registration
        // returning jwt J9, and get_my_profile carrying USER.
        reply("users/search_user", "{\"status\":\"true\"}");
        reply("users/registration", "{\"status\":\"true\",\"data\":{\"jwt\":\"J9\",\"is_new\":1}}");
        reply("users/get_my_profile", "{\"status\":\"true\",\"data\":{" + USER + "}}");
        login.findViewById(R.id.loginWhatsapp).performClick();
        // The handed-back link carries token T1 and waNumber 919876543210. The search_user body is
        // expected to hold only the ten digits that follow the leading 91.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://onetap?token=T1&waNumber=919876543210")));
        Intent home = awaitStarted(login, "com.elranex.android.home.Activity.HomeActivity");
        assertTrue(AppServer.lastBody("data_model/users/search_user").contains("\"mobile\":\"9876543210\""));
        String registration = AppServer.lastBody("data_model/users/registration");
        assertTrue(registration, registration.contains("\"wa_token\":\"T1\"") && registration.contains("\"social_type\":\"5\""));
        // jwt comes from the registration reply (J9), not from the profile's J7, while userId "7"
        // comes from the profile.
        assertEquals("J9", PrefsManager.getInstance().getString("jwt"));
        assertEquals("7", MakeMyExam.userId);
        assertTrue(home != null);
    }
}
