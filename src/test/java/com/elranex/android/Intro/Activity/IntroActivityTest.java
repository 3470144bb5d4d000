package com.elranex.android.Intro.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.R;
import com.elranex.android.pojo.Userinfo.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends LoginTestBase {
    @Test
    public void aUserWithoutPreferencesSeesTheIntroThenHome() throws Exception {
        reply("users/login_with_otp", "{\"status\":\"true\",\"data\":{\"id\":\"7\",\"mobile\":\"9876543210\",\"jwt\":\"J7\",\"preferences\":[]}}");
        Data user = new Data();
        user.setMobile("9876543210");
        PrefsManager.getInstance().saveUser(user);
        Intent otpScreen = new Intent().setClassName("com.elranex.android", SignInActivity.class.getName())
                .putExtra("screen", 9).putExtra("course_id", "12");
        SignInActivity otp = Robolectric.buildActivity(SignInActivity.class, otpScreen).setup().get();
        int[] boxes = {R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4, R.id.otpBox5, R.id.otpBox6};
        for (int box : boxes) {
            ((EditText) otp.findViewById(box)).setText("4");
        }
        otp.findViewById(R.id.verifyOtp).performClick();

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, awaitStarted(otp, IntroActivity.class.getName())).setup().get();
        intro.findViewById(R.id.introNext).performClick();
        assertEquals(1, intro.introPager.getCurrentItem());
        intro.findViewById(R.id.introSkip).performClick();
        Intent home = awaitStarted(intro, "com.elranex.android.home.Activity.HomeActivity");
        assertEquals("12", home.getStringExtra("course_id"));
    }
}
