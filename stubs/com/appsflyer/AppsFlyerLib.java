// Stands in for the AppsFlyer attribution SDK: nothing is sent; events are written to the log, the
// user id is dropped; no deep link is ever resolved for a listener.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", "logEvent: " + eventName + " " + eventValues);
    }

    public void setCustomerUserId(String id) {
    }

    public void subscribeForDeepLink(com.appsflyer.deeplink.DeepLinkListener listener) {
    }
}
