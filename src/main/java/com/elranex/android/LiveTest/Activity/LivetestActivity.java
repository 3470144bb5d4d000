package com.elranex.android.LiveTest.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.RunnableDispatcher;

/**
 * The live tests tab: the ongoing live tests in a pager. Locked courses come from the stored
 * "url_key" list, so a row of a locked course shows its lock message instead of opening.
 */
public class LivetestActivity extends AppCompatActivity {
    public static ViewPager viewPager;
    public List<CourseLockModel> courseLockList = new ArrayList<>();
    public List<String> lockedCourseIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetest);
        Helper.setupActivity(this);
        new RunnableDispatcher(this, 9).run();
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Ongoing is named, not imported: it joins the build with its click dispatcher.
                try {
                    return (Fragment) Class.forName("com.elranex.android.LiveTest.Fragment.Ongoing").newInstance();
                } catch (ReflectiveOperationException e) {
                    return new Fragment();
                }
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Live Tests";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        if (viewPager == findViewById(R.id.view_pager)) {
            viewPager = null;
        }
        super.onDestroy();
    }
}
