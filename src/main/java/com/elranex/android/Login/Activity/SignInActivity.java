/*
 * Copies the launch extras into fields, starts the slogan timer and picks the first screen from
 * the "screen" extra. When the stored settings ask for it, it also starts locating the user. The
 * first screen replaces the container without a back stack; showFragment adds later screens to it.
 * The timer made in onCreate runs until onDestroy cancels it, and paused is true between onPause
 * and onResume.
 */
package com.elranex.android.Login.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.Login.Fragment.Login;
import com.elranex.android.Login.Fragment.SignupForm;
import com.elranex.android.Login.Fragment.otpverification;
import com.elranex.android.R;
import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MyLocation;
import com.elranex.android.Login.Fragment.CommonWebViewFragment;

import java.util.Timer;

import actions.ActionRunnable;
import adapters.SloganPagerAdapter;
import app.listeners2.SignInDialogCallback;
import app.listeners2.SignInLocationResult;
import app.listeners2.SignInLocationSettingsCallback;
import app.listeners2.SignInTimerTask;
import app.prefs.PrefsManager;

/**
 * Hosts the sign-in flow's screens in one container: password login (from which sign-up opens) and,
 * by the "screen" number Helper.openScreen sends, the OTP screen (9, 7, 2), the sign-up form (3) and
 * the terms page (5). A slogan pager above them moves on every five seconds.
 */
public class SignInActivity extends AppCompatActivity {
    /**
     * Texts handed to SloganPagerAdapter, one per page.
     */
    public final String[] slogans = {
            "Your One-Stop Solution for all Exams",
            "Evaluate your Preparation",
            "Quality & Affordable Education at your Doorsteps",
            "Learn Anytime, Anywhere"
    };
    public ViewPager viewPager;
    public int counter = 0;
    public long lastTime = 0;
    public boolean paused = false;
    /**
     * A java.util.Timer runs its task on its own thread until it is cancelled.
     */
    public Timer slideTimer;
    public int notificationCode;
    /**
     * Copied from the launch intent in onCreate; each is null when its extra is absent, and
     * notificationCode is 0 then.
     */
    public String courseId, postId, fileId, topicId, tileId, tileType, revertApi, title, target, url,
            description, shareType, qId, version, storeUrl, type, openWith, socialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.activity_sign_in);
        Intent intent = getIntent();
        notificationCode = intent.getIntExtra("notification_code", 0);
        courseId = intent.getStringExtra("course_id");
        postId = intent.getStringExtra("postid");
        fileId = intent.getStringExtra("file_id");
        topicId = intent.getStringExtra("topic_id");
        tileId = intent.getStringExtra("tile_id");
        tileType = intent.getStringExtra("tile_type");
        revertApi = intent.getStringExtra("revert_api");
        title = intent.getStringExtra("title");
        target = intent.getStringExtra("target");
        url = intent.getStringExtra("url");
        description = intent.getStringExtra("message");
        shareType = intent.getStringExtra("share_type");
        qId = intent.getStringExtra("q_id");
        version = intent.getStringExtra("version");
        storeUrl = intent.getStringExtra("store_url");
        type = intent.getStringExtra("type");
        openWith = intent.getStringExtra("openwith");
        socialType = intent.getStringExtra("social_type");

        viewPager = findViewById(R.id.viewPagerSignIn);
        viewPager.setAdapter(new SloganPagerAdapter(slogans));
        slideTimer = new Timer();
        // First run after 500 ms, then every 5000 ms. The Handler is built here on the main
        // thread, so it is tied to the main looper while the task itself runs on the timer's
        // thread.
        slideTimer.schedule(new SignInTimerTask(this, new Handler(), new ActionRunnable(this, 6)), 500, 5000);

        // All extras are copied into the screen's arguments, so whatever the caller sent reaches
        // the fragment, and the intent's own Bundle stays separate.
        Bundle args = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        Fragment fragment;
        // A missing or unlisted value, such as 0 or 4, falls to the password Login screen; 9, 7
        // and 2 all share the OTP screen.
        switch (intent.getIntExtra("screen", 0)) {
            case 9:
            case 7:
            case 2:
                fragment = new otpverification();
                break;
            case 3:
                fragment = new SignupForm();
                break;
            case 5:
                fragment = new CommonWebViewFragment();
                break;
            default:
                fragment = new Login();
        }
        fragment.setArguments(args);
        // The first screen is not put on the back stack, so Back from it leaves the activity; its
        // tag comes from the "tag" extra and may be null.
        getSupportFragmentManager().beginTransaction().replace(R.id.fourFragmentLayout, fragment, intent.getStringExtra("tag")).commit();

        // Location is sought only when the stored is_loc_required flag equals "1" in any case and
        // fine-location permission is already granted. No permission is asked for here, and a
        // missing flag reads as "", which skips all of it.
        if (PrefsManager.getInstance().preferences.getString("is_loc_required", "").equalsIgnoreCase("1")
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Either the GPS or the network provider is enough to start locating; with both off, a
            // confirm dialog asks to turn GPS on.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                new MyLocation().startLocation(this, new SignInLocationResult(this));
            } else {
                DialogUtils.showConfirmDialog(this, getString(R.string.app_name), "Your GPS seems to be disabled, do you want to enable it?",
                        "Allow", "Don’t Allow", false, new SignInLocationSettingsCallback(this), new SignInDialogCallback(this));
            }
        }
    }

    /** Shows another screen of the flow in the container, with Back returning to this one. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fourFragmentLayout, fragment, null).addToBackStack(null).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the slide timer so no more runs are scheduled after the activity is gone.
        slideTimer.cancel();
    }
}
