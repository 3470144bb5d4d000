/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, that returns a fixed getDeviceId log
 * prefix text each time.
 */
package app.core.logs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdLogger extends Lambda implements Function0 {
    public static final DeviceIdLogger INSTANCE = new DeviceIdLogger();

    public DeviceIdLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_DataUtils getDeviceId() : ";
    }
}
