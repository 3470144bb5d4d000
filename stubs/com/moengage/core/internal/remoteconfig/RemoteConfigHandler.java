// Stands in for the push/analytics SDK's remote config handler: a loads the config of an SDK
// instance; there is no SDK server here, so it answers the SDK's default config.
package com.moengage.core.internal.remoteconfig;

import android.content.Context;

import app.privacy.w_2;

public class RemoteConfigHandler {
    public final String tag = "Core_RemoteConfigHandler";

    public w_2.RemoteConfig a(Context context, w_2 sdkInstance) {
        return new w_2.RemoteConfig();
    }
}
