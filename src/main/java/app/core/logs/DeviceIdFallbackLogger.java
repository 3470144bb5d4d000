/*
 * Zero-argument Kotlin lambda whose invoke returns a fixed getDeviceId log prefix; one shared
 * instance is kept in INSTANCE.
 */
package app.core.logs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdFallbackLogger extends Lambda implements Function0 {
    public static final DeviceIdFallbackLogger INSTANCE = new DeviceIdFallbackLogger();

    public DeviceIdFallbackLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_DataUtils getDeviceId() : ";
    }
}
