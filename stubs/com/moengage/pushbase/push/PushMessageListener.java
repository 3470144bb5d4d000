// Stands in for MoEngage's PushMessageListener (minified a: its log tag; i: its click handler).
package com.moengage.pushbase.push;

import app.privacy.SdkInstance;
import app.push.NotificationClickHandler;

public class PushMessageListener {
    public final String a = "PushBase_PushMessageListener";
    public final NotificationClickHandler i;

    public PushMessageListener(SdkInstance sdkInstance) {
        i = new NotificationClickHandler(sdkInstance);
    }
}
