/*
 * Shared zero-argument Kotlin lambda whose invoke returns a fixed message saying loadHandler could
 * not find the Push Amp module.
 */
package app.core.pushamp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushAmpHandlerLogger extends Lambda implements Function0 {
    public static final PushAmpHandlerLogger INSTANCE = new PushAmpHandlerLogger();

    public PushAmpHandlerLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_PushAmpManager loadHandler() : Push Amp Module not found.";
    }
}
