// Stands in for the push/analytics SDK's in-app instance provider (minified as aj.h0_2): a is the
// in-app cache of an SDK instance (c its self-handled campaigns, none here), b its controller,
// whose f shows a campaign; no campaign is shown here, so the listener hears null.
package aj;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.privacy.w_2;

public final class h0_2 {
    public static final class Cache {
        public final List<Object> c = Collections.emptyList();
    }

    public static final class Controller {
        public void f(Context context, Object campaign, Object payload, oj.b_2 listener) {
            listener.a(null);
        }
    }

    private static final Cache CACHE = new Cache();
    private static final Controller CONTROLLER = new Controller();

    public static Cache a(w_2 sdkInstance) {
        return CACHE;
    }

    public static Controller b(w_2 sdkInstance) {
        return CONTROLLER;
    }
}
