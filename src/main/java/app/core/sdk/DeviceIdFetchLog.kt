/*
 * Builds the fetchDeviceId() log text only when invoked, prefixed with the handler's tag.
 */
package app.core.sdk

import kotlin.jvm.internal.Lambda

class DeviceIdFetchLog(val handler: DeviceIdHandler) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return handler.tag + " fetchDeviceId(): "
    }
}
