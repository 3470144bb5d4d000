// Stands in for the push/analytics SDK's holder of the config-loaded callback (minified as
// wg.d_2): b is the callback registered by an optional module, none here.
package wg;

import android.content.Context;

import app.privacy.w_2;

public final class d_2 {
    public interface Callback {
        void a(Context context, w_2 sdkInstance);
    }

    public static Callback b;
}
