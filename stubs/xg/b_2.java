// Stands in for the push/analytics SDK's app-state controller (minified as xg.b_2): b tracks an
// install, c an update. Events are dropped here (no SDK data is sent), so both only log.
package xg;

import android.content.Context;

import app.core.sdk.u_2;
import app.privacy.w_2;

public final class b_2 {
    public final String tag = "Core_ApplicationLifecycleHandler";
    public final w_2 a;

    public b_2(w_2 sdkInstance) {
        this.a = sdkInstance;
    }

    public void b(Context context, u_2.Repository repository, int versionCode) {
        mh.f_2.c(a.d, 0, null, () -> tag + " trackInstall() : version " + versionCode, 3);
    }

    public void c(Context context, u_2.Repository repository, int versionCode) {
        mh.f_2.c(a.d, 0, null, () -> tag + " trackUpdate() : version " + versionCode, 3);
    }
}
