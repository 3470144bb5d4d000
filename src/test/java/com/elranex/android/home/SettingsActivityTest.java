/*
 * Checks the settings screen and the chat screen without any seeded server replies. Settings
 * writes the dark theme flag and asks for a restart, deletes cached files, and opens the libraries
 * list. The chat screen is opened with a "from" extra and shows a dialog whose restart button
 * relaunches it with the same extra.
 */
package com.elranex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;


import com.elranex.android.R;
import com.elranex.android.home.Activity.ChatBotActvity;
import com.elranex.android.home.Activity.LibrariesUsedActivity;
import com.elranex.android.home.Activity.SettingsActivity;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void darkModeFlipsTheThemeAndOffersARestartClearCacheEmptiesTheCache() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.darkModeSwitch).performClick();
        // The switch stores dark_theme in the preferences and then shows a restart prompt.
        assertTrue(PrefsManager.getInstance().preferences.getBoolean("dark_theme", false));
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());

        // The file sits in a nested folder, to check that clearing reaches subfolders.
        File cached = new File(settings.getCacheDir(), "pages/page.html");
        cached.getParentFile().mkdirs();
        Files.writeString(cached.toPath(), "cached");
        settings.findViewById(R.id.clearCacheTV).performClick();
        assertFalse(cached.getParentFile().exists());
        // The contents are removed, but the cache directory itself remains.
        assertTrue(settings.getCacheDir().exists());

        settings.findViewById(R.id.librariesUsedTV).performClick();
        assertEquals(LibrariesUsedActivity.class.getName(), Started.next(settings).getComponent().getClassName());
    }

    @Test
    public void aChatThatCannotLoadOffersToRestartItself() {
        ChatBotActvity chat = Robolectric.buildActivity(ChatBotActvity.class, new Intent().putExtra("from", "home")).setup().get();
        // The dialog is expected to be showing right after setup, because the chat cannot load
        // here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button restart = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        restart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restart finishes this instance and starts a new one.
        assertTrue(chat.isFinishing());
        Intent again = Started.next(chat);
        assertEquals(ChatBotActvity.class.getName(), again.getComponent().getClassName());
        // The "from" extra is carried over, so the new instance opens the same way.
        assertEquals("home", again.getStringExtra("from"));
    }
}
