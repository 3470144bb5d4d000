/*
 * Sets up the settings screen: the dark-mode switch shows the stored "dark_theme" flag and hands
 * clicks to Helper.handleSettingsClick, and the clear-cache, libraries and back rows each get a
 * click handler. clearDirectory empties a directory tree, depth first, and keeps the top
 * directory.
 */
package com.elranex.android.home.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import java.io.File;

import app.listeners3.ClickDispatcher2;
import app.prefs.PrefsManager;

/** Settings: dark mode, clearing the app's cache, and the list of libraries used. */
public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;

    public SwitchCompat darkModeSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        darkModeSwitch = findViewById(R.id.darkModeSwitch);
        // The flag is read only once, at creation; an unset key shows the switch off.
        darkModeSwitch.setChecked(PrefsManager.getInstance().preferences.getBoolean("dark_theme", false));
        darkModeSwitch.setOnClickListener(v -> Helper.handleSettingsClick(this));
        findViewById(R.id.clearCacheTV).setOnClickListener(new ClickDispatcher2(this, 17));
        findViewById(R.id.librariesUsedTV).setOnClickListener(v -> Helper.openActivity(this, LibrariesUsedActivity.class));
        findViewById(R.id.settingsBackTV).setOnClickListener(v -> onBackPressed());
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public boolean clearDirectory(File directory) {
        File[] files = directory.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read, and that is the
        // only case that returns false.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete removes a directory only when it
                // is empty.
                clearDirectory(file);
            }
            file.delete();
        }
        return true;
    }
}
