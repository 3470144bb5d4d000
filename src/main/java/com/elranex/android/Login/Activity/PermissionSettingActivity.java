/*
 * Shows a screen that sends the user to this app's system settings page and, each time it comes
 * back to the foreground, checks the media or storage permissions for the device's API level. Once
 * every one of them is granted, it opens one of three screens and finishes itself. The choice
 * depends on the stored "is_otp_login" preference and the "type" extra that launched this
 * activity.
 */
package com.elranex.android.Login.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import compat.ThemeResources;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;

import app.prefs.PrefsManager;

public class PermissionSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts empty so the case-insensitive "askDoubt" comparison in onResume has a non-null value
     * when the launching intent carries no extras.
     */
    public String intentType = "";

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.settingsbtn) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" scheme with this app's own package name opens this app's details page,
            // where the user can grant permissions that were denied.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Helper.setupActivity(this);
        setContentView(R.layout.permission_setting_layout);
        if (getIntent().getExtras() != null) {
            this.intentType = getIntent().getExtras().getString("type", "");
        }
        ((TextView) findViewById(R.id.settingsbtn)).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The check runs in onResume, not onCreate, because returning from the settings page
        // resumes this activity, so permissions are rechecked after the user changes them. If any
        // permission is still missing, nothing happens and this screen stays.
        super.onResume();
        // Continue only once every required permission has been granted
        if (Build.VERSION.SDK_INT >= 33
                ? ThemeResources.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
                && ThemeResources.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED
                && ThemeResources.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                : ThemeResources.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ThemeResources.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ThemeResources.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            // A stored value of exactly "0" takes the else branch to SignInActivity. Any other
            // value goes on to the next test.
            if (PrefsManager.getInstance().prefs.getString("is_otp_login", "") == null || !PrefsManager.getInstance().prefs.getString("is_otp_login", "").equals("0")) {
                // Only "1" together with a type of "askDoubt", in any letter case, opens
                // MelvoMexMainActivity. For example, "1" with type "" or an unset preference ("")
                // goes to LoginWithOtp.
                if (PrefsManager.getInstance().prefs.getString("is_otp_login", "") == null || !PrefsManager.getInstance().prefs.getString("is_otp_login", "").equals("1") || !this.intentType.equalsIgnoreCase("askDoubt")) {
                    Intent intent = new Intent(this, LoginWithOtp.class);
                    // NEW_TASK with CLEAR_TASK makes the next screen start a fresh task, so Back
                    // cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "signin");
                    intent.putExtra("openwith", "user");
                    startActivity(intent);
                    finish();
                } else {
                    Intent doubtsIntent = new Intent(this, MelvoMexMainActivity.class);
                    doubtsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(doubtsIntent);
                    finish();
                }
            } else {
                // The sign-in route passes the same "type" and "openwith" extras as the OTP route.
                Intent signInIntent = new Intent(this, SignInActivity.class);
                signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                signInIntent.putExtra("type", "signin");
                signInIntent.putExtra("openwith", "user");
                startActivity(signInIntent);
                finish();
            }
        }
    }
}
