// Stands in for the push/analytics SDK's attribute sender (minified as ch.k_2): b tells whether
// an attribute name may be tracked (any non-blank name), d tracks it. Events are dropped here
// (no SDK data is sent), so tracking only logs.
package ch;

import android.content.Context;

import app.privacy.w_2;

public final class k_2 {
    public final String tag = "Core_UserAttributeHandler";
    public final w_2 a;

    public k_2(w_2 sdkInstance) {
        this.a = sdkInstance;
    }

    public boolean b(String name) {
        return !name.trim().isEmpty();
    }

    public void d(Context context, nh.c_2 attribute) {
        mh.f_2.c(a.d, 0, null, () -> tag + " trackAttribute() : " + attribute.b, 3);
    }
}
