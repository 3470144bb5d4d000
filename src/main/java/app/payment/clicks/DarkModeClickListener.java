/*
 * Toggles the app between dark and light theme when the drawer's dark-mode switch is tapped. It
 * logs an analytics event and calls the drawer layout's methods for the start edge. It then flips
 * the stored "dark_theme" flag and applies the matching AppCompat night mode.
 */
package app.payment.clicks;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import analytics.EventTracker;

import app.helpers.AppHelpers;
import app.home.callbacks.HomeMenuClickHandler;
import app.prefs.PrefsManager;

import androidx.appcompat.app.AppCompatDelegate;

public class DarkModeClickListener implements View.OnClickListener {
    public final NavigationMenuAdapter navigationAdapter;

    public DarkModeClickListener(NavigationMenuAdapter navigationMenuAdapter) {
        this.navigationAdapter = navigationMenuAdapter;
    }

    @Override
    public void onClick(View view) {
        NavigationMenuAdapter.MenuItemListener menuItemListener = navigationAdapter.menuListener;
        // The adapter's menu listener must be a HomeMenuClickHandler. That handler supplies the
        // activity, which holds the tracker, the drawer layout and the theme flag.
        HomeMenuClickHandler handler = (HomeMenuClickHandler) menuItemListener;
        EventTracker tracker = handler.activity.eventTracker;
        Bundle bundle = AppHelpers.createStringBundle(tracker, "Darkmode_click", "Darkmode_click");
        tracker.firebaseAnalytics.logEvent("Darkmode_click", bundle);
        if (handler.activity.drawerLayout.n(Gravity.START)) {
            handler.activity.drawerLayout.b(Gravity.START);
        }
        // The stored flag decides the new theme, not the switch's checked state. Both keys get the
        // same value and are committed before setDefaultNightMode, which recreates running
        // AppCompat activities, so the rebuilt screens read the new value.
        if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
            handler.activity.darkThemeEnabled = false;
            PrefsManager.getInstance().editor.putBoolean("is_dark_theme", handler.activity.darkThemeEnabled).commit();
            PrefsManager.getInstance().editor.putBoolean("dark_theme", false).commit();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            return;
        }
        handler.activity.darkThemeEnabled = true;
        PrefsManager.getInstance().editor.putBoolean("is_dark_theme", handler.activity.darkThemeEnabled).commit();
        PrefsManager.getInstance().editor.putBoolean("dark_theme", true).commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
}
