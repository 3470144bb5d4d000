/*
 * Static helpers that check whether either WhatsApp package is enabled and record app events.
 * trackEventWithParams merges commonParams into the event parameters and posts a JSON payload
 * through ApiClient. commonParams and sessionId are static state shared by all callers.
 */
package com.prirador.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import api.JsonCallback;

public class Utility {
    @NonNull
    public static final HashMap<String, String> commonParams = new HashMap<>();
    @NonNull
    public static String sessionId = "";

    /**
     * Returns false when the package is not installed. It returns true only if the package is
     * installed and its enabled flag is set.
     */
    public static boolean isPackageEnabled(PackageManager pm, String pkgName) {
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWhatsAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        return isPackageEnabled(pm, "com.whatsapp") || isPackageEnabled(pm, "com.whatsapp.w4b");
    }

    public static void trackEvent(String eventName) {
        trackEventWithParams(eventName, new JSONObject());
    }

    /**
     * The commonParams entries are written into the caller's params object, replacing any entries
     * with the same keys, so the caller's object is changed. event_params is sent as a JSON string
     * rather than a nested object. For example, commonParams {a=1} and an empty params give
     * "{\"a\":\"1\"}".
     */
    public static void trackEventWithParams(String eventName, JSONObject params) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("event_name", eventName);
            payload.put("platform", "android");
            payload.put("sdk_version", "2.1.6");
            for (Map.Entry<String, String> e : commonParams.entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
            payload.put("event_params", params.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
        ApiClient.getInstance().post("https://api.example/prod/appevent", payload, new JsonCallback() {
            @Override
            public void onError(Exception error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(Object data) {
                ((JSONObject)data).toString();
            }
        });
    }
}
