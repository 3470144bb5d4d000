/*
 * Holds a process-wide registry of SDK instances keyed by app id, capped at five, plus one
 * instance flagged as default; both methods synchronize on one shared lock.
 */
package app.core.sdk

import java.util.LinkedHashMap
import app.logging.Logger2 as Logger
import app.privacy.SdkInstance

object SdkInstanceManager {

    /**
     * Insertion-ordered; a repeated app id replaces its entry without raising the count.
     */
    @JvmField
    val instances = LinkedHashMap<String, SdkInstance>()
    @JvmField
    val lock = Any()
    /**
     * Set only when a default-flagged instance is accepted; a later default-flagged instance
     * overwrites it.
     */
    @JvmField
    var defaultInstance: SdkInstance? = null

    // Registers the instance by app id while fewer than five instances are held.
    @JvmStatic
    fun addInstanceIfPossible(instance: SdkInstance): Boolean {
        synchronized(lock) {
            Logger.log(5, null) {
                "Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: ${instances.size}"
            }
            Logger.log(5, null) {
                "Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ${defaultInstance != null}"
            }
            Logger.log(5, null) {
                "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? ${instance.meta.isDefaultInstance}"
            }
            // Checked before inserting: with four held a fifth is accepted, but at five even an
            // app id already present is rejected.
            if (instances.size < 5) {
                if (instance.meta.isDefaultInstance) {
                    defaultInstance = instance
                    instances[instance.meta.appId] = instance
                } else {
                    instances[instance.meta.appId] = instance
                }
                return true
            }

            Logger.log(5, null) {
                "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached."
            }
            return false
        }
    }

    @JvmStatic
    fun getInstance(appId: String): SdkInstance? {
        synchronized(lock) {
            return instances[appId]
        }
    }
}
