// Stands in for the push/analytics SDK's compliance helper (minified as sg.e_2): a the SDK
// instance.
package sg;

import app.privacy.w_2;

public final class e_2 {
    public final w_2 a;

    public e_2(w_2 sdkInstance) {
        this.a = sdkInstance;
    }
}
