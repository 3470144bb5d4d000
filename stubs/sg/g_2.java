// Stands in for the push/analytics SDK's core of an SDK instance (minified as sg.g_2): a the
// instance, c its app-state controller; a() its step on the app's main thread, which has nothing
// to do here, as the SDK is never initialised, so it only logs.
package sg;

import app.privacy.w_2;

public final class g_2 {
    public final w_2 a;
    public final xg.b_2 c;

    public g_2(w_2 sdkInstance) {
        this.a = sdkInstance;
        this.c = new xg.b_2(sdkInstance);
    }

    public void a() {
        mh.f_2.c(a.d, 0, null, () -> "Core_CoreController onMainThread() : ", 3);
    }
}
