package com.elranex.android.Intro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import adapters.SloganPagerAdapter;
import app.click.SwitchClickListener;
import app.listeners4.ClickDispatcher;
import app.listeners4.ViewClickListener;

/**
 * The welcome pages a newly signed-in user sees before home: Next moves through them, Skip and Get
 * started go on to home with the extras the login carried.
 */
public class IntroActivity extends AppCompatActivity {
    public final String[] pages = {
            "Courses for every exam",
            "Live classes, videos and notes",
            "Tests to evaluate your preparation"
    };
    public ViewPager introPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.activity_intro);
        introPager = findViewById(R.id.introPager);
        introPager.setAdapter(new SloganPagerAdapter(pages));
        findViewById(R.id.introNext).setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.introSkip).setOnClickListener(new SwitchClickListener(this, 5));
        findViewById(R.id.introStart).setOnClickListener(new ViewClickListener(this, 1));
    }

    /** Get started. */
    public static void lambda_onCreate_7(IntroActivity activity, View view) {
        activity.openHome();
    }

    /** Next: the following page, or home after the last. */
    public static void onViewClicked(IntroActivity activity, View view) {
        int next = activity.introPager.getCurrentItem() + 1;
        if (next < activity.pages.length) {
            activity.introPager.setCurrentItem(next, true);
        } else {
            activity.openHome();
        }
    }

    /** Skip. */
    public static void handleClick(IntroActivity activity, View view) {
        activity.openHome();
    }

    public void openHome() {
        Intent intent = new Intent().setClassName(this, "com.elranex.android.home.Activity.HomeActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
