/*
 * Loads the in-app handler once, when the object is first used, and reports whether in-app
 * features may run for a given SDK instance.
 */
package inapp

import com.moengage.core.internal.inapp.InAppHandler
import com.moengage.inapp.internal.InAppHandlerImpl
import app.logging.Logger2
import app.privacy.SdkInstance

object InAppSecurity {
    @JvmField
    var handler: InAppHandler? = null

    // Loads the in-app module; stays null when it is not available.
    init {
        try {
            handler = InAppHandlerImpl::class.java.newInstance() as InAppHandler
        } catch (e: Throwable) {
            Logger2.log(message = InAppModuleMissingMessage)
        }
    }

    fun isInAppAllowed(sdkInstance: SdkInstance): Boolean {
        // All three must hold: a loaded handler, in-app enabled in the module status, and the app
        // enabled in remote config.
        return handler != null && sdkInstance.remoteConfig.moduleStatus.isInAppEnabled && sdkInstance.remoteConfig.isAppEnabled
    }
}
