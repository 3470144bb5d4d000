/*
 * Stateless Kotlin Function0 that returns a fixed log prefix for the JSON parser, so one shared
 * static instance serves every caller.
 */
package app.analytics.session;

import kotlin.jvm.functions.Function0;

public final class JsonParseLogger extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final JsonParseLogger instance = new JsonParseLogger();

    public JsonParseLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_AnalyticsParser fromJson() : ";
    }
}
