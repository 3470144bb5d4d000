// Stands in for the push/analytics SDK's in-app instance provider (renamed): one in-app controller
// and one campaign repository per SDK instance.
package app.inapp

import android.content.Context
import app.privacy.SdkInstance

object InAppInstanceProvider {
    private val controllers = HashMap<String, InAppModuleController>()
    private val repositories = HashMap<String, InAppRepository>()

    @JvmStatic
    fun getControllerForInstance(sdkInstance: SdkInstance): InAppModuleController = synchronized(this) {
        controllers.getOrPut(sdkInstance.meta.appId) { InAppModuleController() }
    }

    @JvmStatic
    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): InAppRepository = synchronized(this) {
        repositories.getOrPut(sdkInstance.meta.appId) { InAppRepository(context.applicationContext, sdkInstance) }
    }
}
