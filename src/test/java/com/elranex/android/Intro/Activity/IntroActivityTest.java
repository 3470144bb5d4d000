/*
 * Walks a new user from SignInActivity's OTP screen through IntroActivity to home. The login reply
 * carries an empty preferences list, and the OTP screen is then expected to start IntroActivity.
 * There the user picks a language and then a main and a sub category. The test checks that the
 * chosen ids are posted to update_preference and kept in the stored user.
 */
package com.elranex.android.Intro.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.R;
import com.elranex.android.pojo.Userinfo.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.prefs.PrefsManager;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends LoginTestBase {
    @Test
    public void aUserWithoutPreferencesPicksALanguageAndACategoryThenHome() throws Exception {
        // The preferences array is empty. The test then expects IntroActivity to start, not home.
        reply("users/login_with_otp", "{\"status\":\"true\",\"data\":{\"id\":\"7\",\"mobile\":\"9876543210\",\"jwt\":\"J7\",\"preferences\":[]}}");
        Data user = new Data();
        user.setMobile("9876543210");
        PrefsManager.getInstance().saveUser(user);
        // The extras choose the screen SignInActivity shows and carry course id 12. That id
        // reappears as the course_id extra of the home intent.
        Intent otpScreen = new Intent().setClassName("com.elranex.android", SignInActivity.class.getName())
                .putExtra("screen", 9).putExtra("course_id", "12");
        SignInActivity otp = Robolectric.buildActivity(SignInActivity.class, otpScreen).setup().get();
        // Each of the six boxes gets "4", which fills in a six-digit code before verifyOtp is
        // clicked.
        int[] boxes = {R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4, R.id.otpBox5, R.id.otpBox6};
        for (int box : boxes) {
            ((EditText) otp.findViewById(box)).setText("4");
        }
        otp.findViewById(R.id.verifyOtp).performClick();

        // Banking (id 2) has two children in all_cat, SSC (11) and IBPS PO (12), so subCatRV shows
        // 2 rows once Banking is picked. Engineering has only JEE.
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{"
                + "\"master_cat\":[{\"id\":\"1\",\"cat\":\"Engineering\"},{\"id\":\"2\",\"cat\":\"Banking\"}],"
                + "\"all_cat\":[{\"id\":\"11\",\"name\":\"SSC\",\"master_type\":\"2\",\"parent_id\":\"2\"},"
                + "{\"id\":\"12\",\"name\":\"IBPS PO\",\"master_type\":\"2\",\"parent_id\":\"2\"},"
                + "{\"id\":\"13\",\"name\":\"JEE\",\"master_type\":\"1\",\"parent_id\":\"1\"}]}}");
        // These replies are registered before IntroActivity is built, because it requests them
        // during setup.
        reply("users/update_preference", "{\"status\":\"true\",\"message\":\"Preference updated\"}");
        // awaitStarted gives back the intent the OTP screen started, and IntroActivity is then
        // built from that intent.
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, awaitStarted(otp, IntroActivity.class.getName())).setup();
        IntroActivity intro = controller.get();
        intro.findViewById(R.id.introNext).performClick();
        // introNext moves the pager from page 0 to page 1.
        assertEquals(1, intro.introPager.getCurrentItem());

        // the language: Hindi, and the screen is shown again in it
        ViewGroup languages = (ViewGroup) ((ViewGroup) intro.findViewById(R.id.introLanguage)).getChildAt(0);
        assertEquals("English", ((TextView) languages.getChildAt(0)).getText().toString());
        languages.getChildAt(1).performClick();
        // The stored language is 2 after the second row is picked. The 1 is only the default used
        // when the key is absent.
        assertEquals(2, PrefsManager.getInstance().prefs.getInt("language", 1));
        IntroActivity shown = controller.get();

        // the category: Banking, then its IBPS PO
        await(() -> shown.mainCatRV.getChildCount() == 2);
        // Row order follows master_cat, so index 1 is Banking.
        assertEquals("Banking", ((TextView) shown.mainCatRV.getChildAt(1)).getText().toString());
        shown.mainCatRV.getChildAt(1).performClick();
        assertEquals(2, shown.subCatRV.getChildCount());
        // Sub rows follow the order of all_cat within Banking, so index 1 is IBPS PO, id 12.
        shown.subCatRV.getChildAt(1).performClick();
        Intent home = awaitStarted(shown, "com.elranex.android.home.Activity.HomeActivity");
        assertEquals("12", home.getStringExtra("course_id"));
        String sent = AppServer.lastBody("data_model/users/update_preference");
        // The sent body is the assert message, so a failure shows what was posted.
        assertTrue(sent, sent.contains("\"main_cat\":\"2\"") && sent.contains("\"sub_cat\":\"12\""));
        assertEquals("12", PrefsManager.getInstance().getUser().getPreferences().get(0).getSub_cat());
    }
}
