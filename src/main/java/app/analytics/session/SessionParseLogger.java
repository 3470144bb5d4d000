/*
 * Stateless Kotlin Function0 that returns a fixed log prefix for parsing a user session from a
 * JSON string; the static instance is shared.
 */
package app.analytics.session;

import kotlin.jvm.functions.Function0;

public final class SessionParseLogger extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final SessionParseLogger instance = new SessionParseLogger();

    public SessionParseLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_AnalyticsParser userSessionFromJsonString() : ";
    }
}
