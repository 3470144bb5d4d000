/*
 * Process-wide registry holding per-app-id maps of setup tasks and callbacks in insertion order,
 * plus one lazily created PrivacyManager.
 */
package app.support

import android.content.Context
import app.config.DefaultConfig
import app.core.log.AppUtils2
import app.privacy.PrivacyManager
import app.setup.ItemCallback
import app.setup.SetupTask
import java.util.LinkedHashMap

internal object SdkRegistry {
    @JvmStatic
    val dbAdapters: MutableMap<String, SetupTask> = LinkedHashMap()

    @JvmStatic
    val analyticsHandlers: MutableMap<String, ItemCallback> = LinkedHashMap()

    @JvmStatic
    var defaultConfig: DefaultConfig = DefaultConfig(true)

    @Volatile
    private var sdkInstance: PrivacyManager? = null

    private var cachedAppId: String? = null

    /**
     * Returns the cached instance, creating it on first use.
     * */
    @JvmStatic
    fun getInstance(context: Context): PrivacyManager {
        // The volatile read skips the lock once the instance exists, and the second check inside
        // the lock stops two concurrent first calls from each creating one.
        return sdkInstance ?: synchronized(SdkRegistry::class.java) {
            sdkInstance ?: AppUtils2.createPrivacyManager(context).also { sdkInstance = it }
        }
    }

}
