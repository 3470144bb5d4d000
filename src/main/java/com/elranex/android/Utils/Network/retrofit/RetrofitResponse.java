package com.elranex.android.Utils.Network.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.elranex.android.Login.Activity.SplashScreen;
import com.elranex.android.Utils.MakeMyExam;

import app.prefs.PrefsManager;

/**
 * The shared handling of a reply whose status is not "true": auth_code "100100" (the session is no
 * longer valid) signs the user out and starts the app again; any other reply shows its message.
 */
public class RetrofitResponse {

    public static void handleError(Context context, String authCode, String message, boolean finish) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        if ("100100".equals(authCode)) {
            PrefsManager.getInstance().editor.clear().commit();
            MakeMyExam.userId = "";
            Intent intent = new Intent(context, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
