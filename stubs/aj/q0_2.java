// Stands in for the push/analytics SDK's in-app checks (minified as aj.q0_2): b tells whether
// in-apps may be shown for an SDK instance (the SDK is never initialised here, so they may not),
// m marks the in-app module used, h tells whether a campaign is an HTML one (none is here).
package aj;

import android.content.Context;

import app.privacy.w_2;

public final class q0_2 {
    public static boolean b(Context context, w_2 sdkInstance) {
        return false;
    }

    public static void m(Context context, w_2 sdkInstance) {
    }

    public static boolean h(Object campaign) {
        return false;
    }
}
