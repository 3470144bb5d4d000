package com.elranex.android.home.Activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * The base of the screens with an action bar and no navigation (search, course quiz): the search
 * bar with its overlay, the side drawer, and the fragment on show.
 */
public class BaseABNoNavActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1003;

    public SearchView searchView;
    public View overlayView;
    public DrawerLayout drawerLayout;
    public Fragment currentFragment;

    /** The back arrow of the action bar: leaves the screen. */
    public void onCustomBackPress() {
        onBackPressed();
    }
}
