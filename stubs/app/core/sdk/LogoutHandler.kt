// Stands in for the push/analytics SDK's logout handler (renamed): the SDK keeps no user data
// here, so a logout only logs.
package app.core.sdk

import android.content.Context
import app.privacy.SdkInstance

class LogoutHandler(val sdkInstance: SdkInstance) {
    val tag = "Core_LogoutHandler"

    fun logout(context: Context, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "$tag logout() : forced: $isForcedLogout" }
    }
}
