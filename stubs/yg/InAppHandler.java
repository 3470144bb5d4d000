// Stands in for the push/analytics SDK's in-app app-open job (renamed, package yg): start shows
// the in-apps due on app open; no campaigns are kept here, so it only logs.
package yg;

import android.content.Context;

import app.privacy.SdkInstance;

public class InAppHandler {
    public final String tag = "InApp_AppOpenJob";
    public final SdkInstance sdkInstance;

    public InAppHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void start(Context context) {
        sdkInstance.logger.log(5, null, () -> tag + " start() : no in-app campaigns.");
    }
}
