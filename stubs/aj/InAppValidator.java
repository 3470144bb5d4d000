// Stands in for the push/analytics SDK's in-app check (renamed, package aj): whether in-apps may
// be shown for an SDK instance; the SDK is never initialised here, so they may not.
package aj;

import android.content.Context;

import app.privacy.SdkInstance;

public final class InAppValidator {
    public static boolean isValid(Context context, SdkInstance sdkInstance) {
        return false;
    }
}
