package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private Intent launch() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY));
        SplashScreen splash = controller.get();
        assertEquals(true, splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void handsOnToLoginWhenNobodySignedIn() {
        assertEquals("com.elranex.android.Login.Activity.LoginWithOtp", launch().getComponent().getClassName());
    }

    @Test
    public void handsOnToHomeForSignedInUser() {
        Data user = new Data();
        user.setId("42");
        user.setName("Asha");
        PrefsManager.getInstance().saveUser(user);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("42", MakeMyExam.userId);
        assertEquals("com.elranex.android.home.Activity.HomeActivity", launch().getComponent().getClassName());
    }
}
