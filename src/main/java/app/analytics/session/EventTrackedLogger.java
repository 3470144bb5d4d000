/*
 * Kotlin Function0 that builds a log message on demand for a tracked event, joining the session
 * store's tag with the event's data point; nothing is formatted until invoke is called.
 */
package app.analytics.session;

import app.core.sdk.CoreInstanceProvider.SessionStore;
import app.privacy.TrackedEvent;

import kotlin.jvm.functions.Function0;

public final class EventTrackedLogger extends kotlin.jvm.internal.Lambda implements Function0 {
    public final SessionStore sessionStore;
    public final TrackedEvent event;

    public EventTrackedLogger(SessionStore sessionStore, TrackedEvent trackedEvent) {
        super(0);
        this.sessionStore = sessionStore;
        this.event = trackedEvent;
    }

    @Override
    public Object invoke() {
        return this.sessionStore.tag + " onEventTracked() : Will update last interaction time if required. Datapoint: " + this.event.dataPoint;
    }
}
