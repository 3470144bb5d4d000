// Stands in for the push/analytics SDK's in-app instance provider (renamed, package aj): the
// in-app cache of an SDK instance (its config; no campaigns are kept here) and its controller,
// which shows nothing here.
package aj;

import android.content.Context;

import app.privacy.SdkInstance;

public final class PushManager2 {
    public static final class Cache {
        public final Object pushConfig = null;
    }

    public static final class Controller {
        public void displayCampaign(Context context, Object campaign, Object payload, Object listener) {
        }
    }

    private static final Cache CACHE = new Cache();
    private static final Controller CONTROLLER = new Controller();

    public static Cache cacheFor(SdkInstance sdkInstance) {
        return CACHE;
    }

    public static Controller controllerFor(SdkInstance sdkInstance) {
        return CONTROLLER;
    }
}
