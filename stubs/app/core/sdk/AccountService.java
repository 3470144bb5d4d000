// Stands in for MoEngage's core controller provider (renamed): events tracked through it are
// dropped, as no MoEngage data is sent here.
package app.core.sdk;

import android.content.Context;

import com.moengage.core.Properties;

import app.privacy.SdkInstance;

public class AccountService {
    public static class Analytics {
        public void stop(Context context) {
        }
    }

    public static class Controller {
        private final Analytics analytics = new Analytics();

        public void trackEvent(Context context, String eventName, Properties properties) {
        }

        public void schedule(Context context) {
        }

        public Analytics analytics() {
            return analytics;
        }
    }

    private static final Controller CONTROLLER = new Controller();

    public static Controller getController(SdkInstance sdkInstance) {
        return CONTROLLER;
    }
}
