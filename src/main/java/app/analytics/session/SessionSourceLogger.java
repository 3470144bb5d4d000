/*
 * Kotlin Function0 that builds, only when invoked, the log line reporting the traffic source
 * computed during a session update, prefixed with the session store's tag.
 */
package app.analytics.session;

import app.core.sdk.CoreInstanceProvider.SessionStore;
import com.moengage.core.internal.model.analytics.TrafficSource;

import kotlin.jvm.functions.Function0;

public final class SessionSourceLogger extends kotlin.jvm.internal.Lambda implements Function0 {
    public final TrafficSource source;
    public final SessionStore sessionStore;

    public SessionSourceLogger(SessionStore sessionStore, TrafficSource trafficSource) {
        super(0);
        this.sessionStore = sessionStore;
        this.source = trafficSource;
    }

    @Override
    public Object invoke() {
        // A null source prints as "null", because string concatenation goes through
        // String.valueOf.
        return this.sessionStore.tag + " updateUserSessionIfRequired() : Computed Source: " + this.source;
    }
}
