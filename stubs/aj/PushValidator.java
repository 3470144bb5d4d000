// Stands in for the push/analytics SDK's in-app checks (renamed, package aj): isValid tells
// whether in-apps may be shown for an SDK instance (the SDK is never initialised here, so they
// may not), setup prepares the module, isDisplayable tells whether a campaign is shown by the
// instance controller (none is here).
package aj;

import android.content.Context;

import app.privacy.SdkInstance;

public final class PushValidator {
    public static boolean isValid(Context context, SdkInstance sdkInstance) {
        return false;
    }

    public static void setup(Context context, SdkInstance sdkInstance) {
    }

    public static boolean isDisplayable(Object campaign) {
        return false;
    }
}
