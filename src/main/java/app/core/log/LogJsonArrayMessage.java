/*
 * Returns a constant log prefix for a JSON array logging utility. It holds no state, so callers
 * share the single INSTANCE.
 */
package app.core.log;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LogJsonArrayMessage extends Lambda implements Function0 {
    public static final LogJsonArrayMessage INSTANCE = new LogJsonArrayMessage();

    public LogJsonArrayMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_Utils logJsonArray() : ";
    }
}
