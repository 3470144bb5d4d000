/*
 * Builds a fixed default PushConfig for an SDK instance, after requiring that its init config has
 * a non-null notification setting.
 */
package app.notification

import app.privacy.SdkInstance
import java.util.Objects

object PushConfigs {
    @JvmStatic
    fun createDefaultConfig(sdkInstance: SdkInstance): PushConfig {
        Objects.requireNonNull(sdkInstance.initConfig.pushConfig.notification)
        return PushConfig(
            "general",
            false,
            false,
            false,
            false,
            true,
            -1L,
            false,
            "",
            false
        )
    }
}
