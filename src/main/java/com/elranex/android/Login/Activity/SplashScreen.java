/*
 * Shows the splash layout, registers an AppsFlyer and a Firebase deep-link listener, and posts
 * SplashRunnable on the main looper after SPLASH_DELAY. continueLaunch opens the home activity
 * when a user id is set and LoginWithOtp otherwise, forwarding nine of the deep-link fields as
 * extras.
 */
package com.elranex.android.Login.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.listeners2.AppCallbacks;
import app.listeners2.DeepLinkRouter;
import app.listeners2.SplashRunnable;

/**
 * The launcher: shows the splash, collects what a deep link carries, then hands on to the home
 * screen for a signed-in user and to login otherwise.
 */
public class SplashScreen extends Activity {
    public static final int REQUEST_CODE = 1001;
    /**
     * Milliseconds before SplashRunnable runs.
     */
    public static final long SPLASH_DELAY = 2000;
    public static int splashFlag;

    public String deepLinkValue;
    public String deepLinkType;
    public String referCode;
    public String parentId;
    public String postId;
    public String storeUrl;
    public String courseId;
    public String fieldId;
    public String topicId;
    public String tileType;
    public String tileId;
    public String extraInfo;
    public String linkId;
    public String masterCategory;
    public String mainCategory;
    public String subCategory;
    public String questionId;
    public String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        AppsFlyerLib.getInstance().subscribeForDeepLink(new AppCallbacks(this, 0));
        // The listener is registered with this activity, so it is removed once the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new DeepLinkRouter(this));
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }

    /** The id part of a shared link: its "linkid" parameter, or no id ("0#0#0#0"). */
    public String extractLinkId(String link) {
        String id = Uri.parse(link).getQueryParameter("linkid");
        return id == null ? "0#0#0#0" : id;
    }

    public void continueLaunch() {
        // Returns early once finishing, so a repeated call cannot start a second activity.
        if (isFinishing()) return;
        // A null or empty user id counts as signed out.
        boolean signedIn = MakeMyExam.userId != null && !MakeMyExam.userId.isEmpty();
        Intent intent = new Intent().setClassName(this, signedIn
                ? "com.elranex.android.home.Activity.HomeActivity"
                : "com.elranex.android.Login.Activity.LoginWithOtp");
        // Fields never set go in as null extras; the remaining deep-link fields are not forwarded.
        intent.putExtra("refer_code", referCode);
        intent.putExtra("course_id", courseId);
        intent.putExtra("store_url", storeUrl);
        intent.putExtra("postid", postId);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("tile_type", tileType);
        intent.putExtra("tile_id", tileId);
        intent.putExtra("q_id", questionId);
        intent.putExtra("version", version);
        startActivity(intent);
        // Finishing removes the splash, so Back from the next screen does not come here.
        finish();
    }
}
