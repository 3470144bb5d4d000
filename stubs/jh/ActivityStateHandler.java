// Stands in for the push/analytics SDK's activity lifecycle handler (renamed, package jh): its
// log tag and SDK instance.
package jh;

import app.privacy.SdkInstance;

public class ActivityStateHandler {
    public final String tag = "Core_ActivityLifecycleHandler";
    public final SdkInstance sdkInstance;

    public ActivityStateHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
