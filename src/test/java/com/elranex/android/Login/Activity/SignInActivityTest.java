/*
 * Covers password sign-in, sign-up with a referral code, forgotten password by phone or email, and
 * changing a password from the profile, using LoginTestBase's server. Every flow crosses several
 * screens. Each step waits with awaitStarted for the next intent and builds that activity from it,
 * so extras carry over. The checks read request bodies from AppServer.lastBody. openSignIn saves a
 * user that has only a mobile number and opens the sign-in screen the way the password login route
 * does.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends LoginTestBase {
    /**
     * A sign-in reply with id 8 and jwt J8, later checked as MakeMyExam.userId "8" and the stored
     * jwt "J8".
     */
    private static final String SIGNED_IN = "{\"status\":\"true\",\"data\":{\"id\":\"8\",\"mobile\":\"9876543210\",\"jwt\":\"J8\",\"preferences\":[{\"id\":\"1\"}]}}";
    /**
     * The order matters: enterOtp puts digit i+1 in BOXES[i], producing "123456".
     */
    private static final int[] BOXES = {R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4, R.id.otpBox5, R.id.otpBox6};
    private SignInActivity signIn;

    @Before
    public void openSignIn() {
        Data user = new Data();
        user.setMobile("9876543210");
        PrefsManager.getInstance().saveUser(user);
        // As the login screen's "login with password" sends it.
        signIn = open(new Intent().putExtra("type", "signin").putExtra("openwith", "user").putExtra("social_type", "2"));
    }

    /**
     * Sets the explicit SignInActivity class on the given intent itself. This lets callers pass
     * either a bare extras intent or one captured by awaitStarted.
     */
    private SignInActivity open(Intent intent) {
        return Robolectric.buildActivity(SignInActivity.class, intent.setClassName("com.elranex.android", SignInActivity.class.getName())).setup().get();
    }

    /**
     * Fills the six boxes with 1 to 6 and taps verify. The bodies checked afterwards carry otp
     * "123456".
     */
    private void enterOtp(SignInActivity otp) {
        for (int i = 0; i < 6; i++) {
            ((EditText) otp.findViewById(BOXES[i])).setText(String.valueOf(i + 1));
        }
        otp.findViewById(R.id.verifyOtp).performClick();
    }

    /**
     * The view must be an EditText, or the cast throws ClassCastException.
     */
    private void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signUpVerifiesTheNumberThenRegistersWithTheReferralCode() throws Exception {
        reply("users/search_user", "{\"status\":\"false\"}");
        reply("users/send_verification_otp", "{\"status\":\"true\",\"message\":\"OTP sent\"}");
        reply("users/registration", SIGNED_IN);
        // a new user: nobody is stored yet
        PrefsManager.getInstance().editor.remove("user").commit();
        signIn.findViewById(R.id.signUpText).performClick();
        // The test waits until the sign-up view with et_mobile exists before typing.
        await(() -> signIn.findViewById(R.id.et_mobile) != null);
        type(signIn, R.id.et_mobile, "9876543210");
        // Typing the number sends a search_user request. The test waits for it before entering the
        // referral code.
        await(() -> AppServer.lastBody("data_model/users/search_user") != null);
        type(signIn, R.id.referalEditText, "AB12CD34");
        signIn.findViewById(R.id.signupBtn).performClick();
        Intent otpScreen = awaitStarted(signIn, SignInActivity.class.getName());
        // The OTP request sent during sign-up is flagged with is_registration "1".
        assertTrue(AppServer.lastBody("data_model/users/send_verification_otp").contains("\"is_registration\":\"1\""));

        SignInActivity otp = open(otpScreen);
        enterOtp(otp);
        // After verifying, the OTP screen starts another SignInActivity holding the sign-up form.
        // The latest send_verification_otp body is expected to carry both the code and the mobile.
        SignInActivity form = open(awaitStarted(otp, SignInActivity.class.getName()));
        assertTrue(AppServer.lastBody("data_model/users/send_verification_otp").contains("\"otp\":\"123456\""));
        assertTrue(AppServer.lastBody("data_model/users/send_verification_otp").contains("\"mobile\":\"9876543210\""));
        type(form, R.id.signupName, "Asha");
        type(form, R.id.signupEmail, "asha@example.com");
        type(form, R.id.signupState, "Rajasthan");
        type(form, R.id.signupDistrict, "Jaipur");
        type(form, R.id.signupPassword, "secret123");
        type(form, R.id.signupConfirmPassword, "secret123");
        // The registration body must still carry the referral code typed before the OTP step, and
        // userId "8" comes from SIGNED_IN.
        form.findViewById(R.id.registerBtn).performClick();
        awaitStarted(form, "com.elranex.android.home.Activity.HomeActivity");
        assertTrue(AppServer.lastBody("data_model/users/registration").contains("\"refer_code\":\"AB12CD34\""));
        assertEquals("8", MakeMyExam.userId);
    }

    @Test
    public void passwordLoginSignsIn() throws Exception {
        reply("users/login_auth", SIGNED_IN);
        type(signIn, R.id.loginMobile, "9876543210");
        type(signIn, R.id.loginPassword, "secret123");
        signIn.findViewById(R.id.loginBtn).performClick();
        awaitStarted(signIn, "com.elranex.android.home.Activity.HomeActivity");
        assertTrue(AppServer.lastBody("data_model/users/login_auth").contains("\"password\":\"secret123\""));
        assertEquals("J8", PrefsManager.getInstance().getString("jwt"));
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCode() throws Exception {
        reply("users/send_verification_otp", "{\"status\":\"true\",\"message\":\"OTP sent\"}");
        reply("users/change_password", "{\"status\":\"true\",\"message\":\"Password updated\"}");
        signIn.findViewById(R.id.forgotPassword).performClick();
        // Forgot password opens LoginCatActivity. Each later hop goes from the OTP screen to a
        // second LoginCatActivity that shows the new-password fields.
        LoginCatActivity forgot = Robolectric.buildActivity(LoginCatActivity.class, awaitStarted(signIn, LoginCatActivity.class.getName())).setup().get();
        type(forgot, R.id.forgetInput, "9876543210");
        forgot.findViewById(R.id.sendOtpBtn).performClick();
        SignInActivity otp = open(awaitStarted(forgot, SignInActivity.class.getName()));
        enterOtp(otp);
        LoginCatActivity reset = Robolectric.buildActivity(LoginCatActivity.class, awaitStarted(otp, LoginCatActivity.class.getName())).setup().get();
        type(reset, R.id.newPassword, "newsecret1");
        type(reset, R.id.confirmPassword, "newsecret1");
        reset.findViewById(R.id.savePasswordBtn).performClick();
        // msgDialog exists only once the reply's message is shown, so its text is read after the
        // wait.
        await(() -> reset.findViewById(R.id.msgDialog) != null);
        assertEquals("Password updated", ((TextView) reset.findViewById(R.id.msgDialog)).getText().toString());
        assertTrue(AppServer.lastBody("data_model/users/change_password").contains("\"password\":\"newsecret1\""));
    }

    @Test
    public void forgottenPasswordCodeGoesToAnEmail() throws Exception {
        reply("users/send_verification_otp", "{\"status\":\"true\",\"message\":\"OTP sent\"}");
        signIn.findViewById(R.id.forgotPassword).performClick();
        LoginCatActivity forgot = Robolectric.buildActivity(LoginCatActivity.class, awaitStarted(signIn, LoginCatActivity.class.getName())).setup().get();
        // An address with @ in forgetInput is expected to be sent as the email field rather than
        // as a mobile.
        type(forgot, R.id.forgetInput, "asha@example.com");
        forgot.findViewById(R.id.sendOtpBtn).performClick();
        awaitStarted(forgot, SignInActivity.class.getName());
        String sent = AppServer.lastBody("data_model/users/send_verification_otp");
        // The body is passed as the failure message, and the null test comes first so that a
        // missing request fails the assertion instead of throwing.
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"email\":\"asha@example.com\""));
    }

    @Test
    public void changingAPasswordAsksForTheOldOne() throws Exception {
        // the profile of a user who has a password opens the change
        reply("users/get_my_profile", "{\"status\":\"true\",\"data\":{\"name\":\"Asha\",\"mobile\":\"9876543210\",\"have_psw\":\"1\"}}");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await(() -> profile.userProfile != null);
        profile.findViewById(R.id.profilePasswordTV).performClick();
        LoginCatActivity change = Robolectric.buildActivity(LoginCatActivity.class, awaitStarted(profile, LoginCatActivity.class.getName())).setup().get();
        type(change, R.id.newPassword, "newsecret1");
        type(change, R.id.confirmPassword, "newsecret1");
        change.findViewById(R.id.savePasswordBtn).performClick();
        assertEquals("Please fill old password", ShadowToast.getTextOfLatestToast());
        // The toast is checked right after the tap, and no change_password request was recorded.
        assertNull(AppServer.lastBody("data_model/users/change_password"));
    }
}
