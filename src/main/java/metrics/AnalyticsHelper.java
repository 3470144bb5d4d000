/*
 * Holds the Firebase Analytics instance that create obtains for a context through
 * FirebaseAnalytics.getInstance, which hands back one shared instance per app.
 */
package metrics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Holds the screen's Firebase Analytics logger. */
public final class AnalyticsHelper {
    public final FirebaseAnalytics logger;

    public AnalyticsHelper(FirebaseAnalytics logger) {
        this.logger = logger;
    }

    public static AnalyticsHelper create(Context context) {
        return new AnalyticsHelper(FirebaseAnalytics.getInstance(context));
    }
}
