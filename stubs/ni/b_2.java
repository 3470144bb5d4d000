// Stands in for the push/analytics SDK's core checks (minified as ni.b_2): r and x tell whether
// an SDK instance may run, y prepares it. The SDK is never initialised here, so every instance
// counts as disabled.
package ni;

import android.content.Context;

import app.privacy.w_2;

public final class b_2 {
    public static boolean r(w_2 sdkInstance) {
        return false;
    }

    public static boolean x(Context context, w_2 sdkInstance) {
        return false;
    }

    public static void y(Context context, w_2 sdkInstance) {
    }
}
