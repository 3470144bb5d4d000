// Stands in for the push/analytics SDK's push repository provider (renamed): push is enabled for an
// SDK instance while the SDK is.
package app.push

import android.content.Context
import app.privacy.SdkInstance

object PushRepositoryProvider {
    class Repository(private val sdkInstance: SdkInstance) {
        fun isEnabled(): Boolean = sdkInstance.remoteConfig.isAppEnabled
    }

    @JvmStatic
    fun getRepository(context: Context, sdkInstance: SdkInstance): Repository = Repository(sdkInstance)
}
