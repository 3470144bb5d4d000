/*
 * Opens SplashScreen, advances the main looper by SPLASH_DELAY, checks that the screen is
 * finishing, and returns the next intent it started. Without a user it goes to LoginWithOtp; with
 * a saved user and a rerun of the application's onCreate it goes to HomeActivity. A shared link
 * carries its query Base64-encoded in the data parameter. The splash keeps some fields, passes
 * others to login as extras, and stores a course link in the preferences for HomeActivity to use
 * later.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.Started;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends LoginTestBase {
    private SplashScreen splash;

    /**
     * launch records the built activity in splash so tests can read its parsed fields afterwards.
     */
    private Intent launch() {
        return launch(new Intent().setClassName("com.elranex.android", SplashScreen.class.getName()));
    }

    private Intent launch(Intent intent) {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, intent).setup();
        // Running tasks posted up to SPLASH_DELAY makes a handoff posted with that delay fire
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY));
        splash = controller.get();
        assertEquals(true, splash.isFinishing());
        return Started.next(splash);
    }

    @Test
    public void handsOnToLoginWhenNobodySignedIn() {
        assertEquals("com.elranex.android.Login.Activity.LoginWithOtp", launch().getComponent().getClassName());
    }

    /** A shared link (the one a course's share builds) opens the app: its fields go to the splash and on to login. */
    private Intent openLink(String query) {
        // NO_WRAP keeps line breaks out of the encoded text, which is placed directly in the URL.
        return openData(Base64.encodeToString(query.getBytes(), Base64.NO_WRAP));
    }

    private Intent openData(String data) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?data=" + data)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The link is resolved through the manifest first, so the test fails if SplashScreen stops
        // handling browsable VIEW links. The class that resolves is then set explicitly for the
        // launch.
        ResolveInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashScreen.class.getName(), opener.activityInfo.name);
        return launch(link.setClassName(opener.activityInfo.packageName, opener.activityInfo.name));
    }

    @Test
    public void aVideoLinkGoesOnToLoginWithItsContent() {
        // Worked mapping: maincouseidlive=12 becomes the course_id extra "12", topicid=4 becomes
        // topic_id, tile_type passes through, and tileid=5 becomes tile_id. fieldid=3 and
        // parentid=9 stay on the splash fields.
        Intent login = openLink("maincouseidlive=12&fieldid=3&topicid=4&tile_type=video&tileid=5&parentid=9");
        assertEquals("video", splash.deepLinkType);
        assertEquals("3", splash.fieldId);
        assertEquals("9", splash.parentId);
        assertEquals(LoginWithOtp.class.getName(), login.getComponent().getClassName());
        assertEquals("12", login.getStringExtra("course_id"));
        assertEquals("4", login.getStringExtra("topic_id"));
        assertEquals("video", login.getStringExtra("tile_type"));
        assertEquals("5", login.getStringExtra("tile_id"));
    }

    @Test
    public void aLinkWhoseDataIsNotBase64StillGoesOnToLogin() {
        assertEquals(LoginWithOtp.class.getName(), openData("abcde").getComponent().getClassName());
    }

    @Test
    public void aCourseLinkOpensItsCourseAfterLogin() {
        // maincouseid=21 with no parent sets deepLinkType to course. It stores maincourseid "21"
        // and an empty parentcourseid instead of passing extras.
        openLink("maincouseid=21&iscombo=true");
        assertEquals("course", splash.deepLinkType);
        assertEquals("21", PrefsManager.getInstance().getString("maincourseid"));
        assertEquals("", PrefsManager.getInstance().getString("parentcourseid"));

        // once signed in, home opens the course the link names
        PrefsManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"42\",\"preferences\":[{\"sub_cat\":\"12\"}]}", Data.class));
        // onCreate is run again so the application picks up the user saved just before, as
        // handsOnToHomeForSignedInUser shows with userId.
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().setClassName("com.elranex.android", HomeActivity.class.getName())).setup().get();
        // HomeActivity opens the stored course as single_study with course_id_main "21", and
        // iscombo=true becomes is_combo true. It then empties maincourseid, so the link is
        // consumed.
        Intent course = awaitStarted(home, CourseActivity.class.getName());
        assertEquals("single_study", course.getStringExtra("frag_type"));
        assertEquals("21", course.getStringExtra("course_id_main"));
        assertEquals(true, course.getBooleanExtra("is_combo", false));
        assertEquals("", PrefsManager.getInstance().getString("maincourseid"));
    }

    @Test
    public void handsOnToHomeForSignedInUser() {
        Data user = new Data();
        user.setId("42");
        user.setName("Asha");
        PrefsManager.getInstance().saveUser(user);
        RuntimeEnvironment.getApplication().onCreate();
        // The application's onCreate loads the saved user's id into MakeMyExam.userId, and the
        // splash then hands on to HomeActivity.
        assertEquals("42", MakeMyExam.userId);
        assertEquals("com.elranex.android.home.Activity.HomeActivity", launch().getComponent().getClassName());
    }
}
