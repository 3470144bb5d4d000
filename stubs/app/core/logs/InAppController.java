// Stands in for the push/analytics SDK's core controller (renamed): its log tag and its SDK
// instance.
package app.core.logs;

import app.privacy.SdkInstance;

public class InAppController {
    public final String tag = "Core_CoreController";
    public final SdkInstance sdkInstance;

    public InAppController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
